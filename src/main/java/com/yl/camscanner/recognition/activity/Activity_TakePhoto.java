/*
 * Reads the typed text before touching the photo; an empty box only shows a toast. The decoded
 * photo is copied into a mutable ARGB bitmap so a Canvas can draw on it. The result is saved as a
 * new JPEG named after the mode.
 */
package com.yl.camscanner.recognition.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.EditText;

import com.yl.camscanner.R;
import com.yl.camscanner.app.BaseActivity;

import java.util.List;

/**
 * Writes the typed text on a photo: add_watermark repeats it translucent and slanted across the
 * whole photo, add_text draws it once, solid, near the bottom-left.
 */
public class Activity_TakePhoto extends BaseActivity {
    private EditText text;

    @Override
    protected int intiLayout() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        text = (EditText) show(R.id.et_text);
        initTool("image/*", false, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPicked(List<Uri> uris) throws Exception {
        String words = text.getText().toString().trim();
        if (words.isEmpty()) {
            toast("请先输入文字");
            return;
        }
        // Canvas needs a mutable bitmap, and a decoded bitmap is immutable by default, hence the
        // copy.
        Bitmap photo = bitmap(uris.get(0)).copy(Bitmap.Config.ARGB_8888, true);
        int width = photo.getWidth(), height = photo.getHeight();
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is a twentieth of the photo's width, with 12 as the minimum. A
        // 1080-pixel-wide photo gets 54-pixel text.
        paint.setTextSize(Math.max(12, width / 20f));
        if (type.equals("add_watermark")) {
            paint.setColor(Color.argb(90, 128, 128, 128));
            // The canvas is turned -30 degrees about the centre. The copies are therefore laid
            // from minus one to twice the width and height, so the rotated grid still reaches
            // every corner.
            canvas.rotate(-30, width / 2f, height / 2f);
            // Copies in a row are spaced by the text's width plus two text sizes. Rows are four
            // text sizes apart, i.e. 216 pixels at size 54.
            float step = paint.measureText(words) + paint.getTextSize() * 2;
            for (float y = -height; y < 2 * height; y += paint.getTextSize() * 4) {
                for (float x = -width; x < 2 * width; x += step) {
                    canvas.drawText(words, x, y, paint);
                }
            }
        } else {
            paint.setColor(Color.RED);
            // The baseline sits one text size above the bottom edge, and the text starts one text
            // size in from the left.
            canvas.drawText(words, paint.getTextSize(), height - paint.getTextSize(), paint);
        }
        saveJpg("", photo);
    }
}
