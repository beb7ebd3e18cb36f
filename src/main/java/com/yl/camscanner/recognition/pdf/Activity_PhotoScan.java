/*
 * onPicked decodes every picked image up front, then branches on the mode. Each branch takes the
 * first photo's size as its reference and writes one output file. PDFBox's resource loader is set
 * up in initData, which onCreate runs before any pick can arrive. Any mode other than PHOTO2PDF or
 * photo_joint falls through to the grid branch.
 */
package com.yl.camscanner.recognition.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo tools, by the "type" extra: PHOTO2PDF makes one PDF with a page of each picked photo's
 * size; photo_joint stacks the photos into one long image at the first one's width; photo_puzzle
 * lays them out in a grid, two a row, each cell the first photo's size.
 */
public class Activity_PhotoScan extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        initTool("image/*", true, false);
    }

    @Override
    protected void initData() {
        PDFBoxResourceLoader.init(getApplicationContext());
    }

    @Override
    protected void onPicked(List<Uri> uris) throws Exception {
        // Joining needs at least two images; the other modes accept a single image.
        if (type.equals("photo_joint") && uris.size() < 2) {
            toast("请至少选择两张图片");
            return;
        }
        List<Bitmap> photos = new ArrayList<>();
        for (Uri uri : uris) {
            photos.add(bitmap(uri));
        }
        int width = photos.get(0).getWidth(), height = photos.get(0).getHeight();
        if (type.equals("PHOTO2PDF")) {
            try (PDDocument pdf = new PDDocument()) {
                for (Bitmap photo : photos) {
                    // Each page's size in points equals the photo's size in pixels. The image is
                    // drawn at the origin at its natural size, so it fills its page exactly.
                    PDPage page = new PDPage(new PDRectangle(photo.getWidth(), photo.getHeight()));
                    pdf.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                        content.drawImage(JPEGFactory.createFromImage(pdf, photo), 0, 0);
                    }
                }
                // pdf::save fits Output because it writes the whole document to the stream. It
                // runs inside the try, while the document is still open.
                save(".pdf", pdf::save);
            }
        } else if (type.equals("photo_joint")) {
            List<Bitmap> scaled = new ArrayList<>();
            int total = 0;
            for (Bitmap photo : photos) {
                // Each photo is scaled to the first photo's width, keeping its shape. With a
                // reference width of 1000, a 2000×3000 photo becomes 3000*1000/2000 = 1500 rows
                // high; the integer division drops any fraction.
                scaled.add(Bitmap.createScaledBitmap(photo, width, photo.getHeight() * width / photo.getWidth(), true));
                total += scaled.get(scaled.size() - 1).getHeight();
            }
            Bitmap joint = Bitmap.createBitmap(width, total, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(joint);
            int top = 0;
            for (Bitmap strip : scaled) {
                canvas.drawBitmap(strip, 0, top, null);
                top += strip.getHeight();
            }
            saveJpg("", joint);
        } else {
            int columns = Math.min(2, photos.size());
            // There are two columns unless only one photo was picked, and (n+1)/2 rows. Five
            // photos make a two-by-three grid whose last cell stays white.
            Bitmap grid = Bitmap.createBitmap(width * columns, height * ((photos.size() + 1) / 2), Bitmap.Config.ARGB_8888);
            grid.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(grid);
            for (int i = 0; i < photos.size(); i++) {
                // Photo i goes to column i%2 and row i/2. Every photo is stretched to the first
                // photo's size, so photos of other shapes are distorted.
                canvas.drawBitmap(Bitmap.createScaledBitmap(photos.get(i), width, height, true), i % 2 * width, i / 2 * height, null);
            }
            saveJpg("", grid);
        }
    }
}
