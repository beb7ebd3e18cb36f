/*
 * Turns a picked or photographed page into a pure black-and-white JPEG. All pixels are read into
 * one array and each is replaced by black or white according to its grey level. The array is then
 * written into a fresh bitmap and saved.
 */
package com.yl.camscanner.recognition.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;

import java.util.List;

/**
 * Scans a photo of a page into black and white: each pixel whose grey level is below the
 * threshold turns black, every other one white.
 */
public class Activity_File_Scanner extends BaseActivity {
    private static final int THRESHOLD = 128;

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        // The mode is fixed here instead of read from the extra, so results are named
        // scan_file_<time>.jpg.
        type = "scan_file";
        initTool("image/*", false, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPicked(List<Uri> uris) throws Exception {
        Bitmap photo = bitmap(uris.get(0));
        int width = photo.getWidth(), height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // The grey level weights red, green and blue by 299, 587 and 114 out of 1000. Pure red
            // (255,0,0) gives 76, below 128, so it turns black. Pure green gives 149 and turns
            // white.
            int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            pixels[i] = grey < THRESHOLD ? Color.BLACK : Color.WHITE;
        }
        Bitmap scan = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scan.setPixels(pixels, 0, width, 0, 0, width, height);
        saveJpg("", scan);
    }
}
