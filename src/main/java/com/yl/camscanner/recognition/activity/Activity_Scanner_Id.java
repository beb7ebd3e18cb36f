/*
 * Builds a white page bitmap, then draws up to two picked photos on it, scaled and centred. The
 * page is saved as one JPEG.
 */
package com.yl.camscanner.recognition.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;

import java.util.List;

/**
 * ID copy: the front and back photos of a card, one above the other and centred, on a white
 * A4-shaped page.
 */
public class Activity_Scanner_Id extends BaseActivity {
    private static final int PAGE_WIDTH = 1240, PAGE_HEIGHT = 1754;

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        initTool("image/*", true, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPicked(List<Uri> uris) throws Exception {
        Bitmap page = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(page);
        // Only the first two picked photos are used. With a single photo the lower half of the
        // page stays white.
        for (int i = 0; i < Math.min(2, uris.size()); i++) {
            Bitmap card = bitmap(uris.get(i));
            // The scale fits the card within 70% of the page width and 40% of its height while
            // keeping its shape. E.g. a 2000×1250 photo gives min(868/2000, 701.6/1250) = 0.434,
            // so it is drawn at about 868×542.
            float scale = Math.min(PAGE_WIDTH * 0.7f / card.getWidth(), PAGE_HEIGHT * 0.4f / card.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(card, (int) (card.getWidth() * scale), (int) (card.getHeight() * scale), true);
            // Card i is centred on the line at (1+2i)/4 of the page height. The first card sits
            // 438.5 pixels down and the second 1315.5.
            canvas.drawBitmap(scaled, (PAGE_WIDTH - scaled.getWidth()) / 2f, PAGE_HEIGHT * (1 + 2 * i) / 4f - scaled.getHeight() / 2f, null);
        }
        saveJpg("", page);
    }
}
