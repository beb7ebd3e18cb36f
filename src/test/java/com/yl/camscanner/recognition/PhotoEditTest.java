/*
 * Checks the photo-editing tools. Watermark and add-text save nothing until text is entered, and
 * then keep the photo's size. Two ID-card photos become one A4 page image. The black-and-white
 * scan pushes dark grey to black and light grey to white.
 */
package com.yl.camscanner.recognition;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.yl.camscanner.R;
import com.yl.camscanner.ScreenTest;
import com.yl.camscanner.recognition.activity.Activity_File_Scanner;
import com.yl.camscanner.recognition.activity.Activity_Scanner_Id;
import com.yl.camscanner.recognition.activity.Activity_TakePhoto;

import org.junit.Test;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Jobs 19-22: watermark, text, ID copy, black-and-white scan. */
public class PhotoEditTest extends ScreenTest {

    @Test
    public void watermarkAndTextKeepThePhotoSizeAndNeedText() throws Exception {
        // Both icons open the same screen class and must behave alike, so one loop runs the same
        // checks for each.
        for (String icon : new String[]{"iv_add_watermark", "iv_add_text"}) {
            Activity_TakePhoto screen = openTool(R.id.iv_3, 2, icon, Activity_TakePhoto.class);
            pick(screen, png(120, 80, Color.GRAY, null));
            // The text field is still empty, so this pick must save nothing.
            assertEquals(0, saved().length);
            ((EditText) screen.findViewById(R.id.et_text)).setText("样本 sample");
            pick(screen, png(120, 80, Color.GRAY, null));
            Bitmap result = BitmapFactory.decodeFile(saved()[0].getPath());
            assertEquals(120, result.getWidth());
            assertEquals(80, result.getHeight());
            // Removes this round's output so that saved()[0] in the next round cannot be the
            // previous tool's file.
            saved()[0].delete();
        }
    }

    @Test
    public void idCardPhotosMakeAnA4Page() throws Exception {
        Activity_Scanner_Id screen = openTool(R.id.iv_1, 0, "iv_id_and_bank", Activity_Scanner_Id.class);
        pick(screen, png(86, 54, Color.BLUE, null), png(86, 54, Color.RED, null));
        Bitmap page = BitmapFactory.decodeFile(saved()[0].getPath());
        // 1240×1754 pixels is A4 (210×297 mm) at 150 dpi: 210 / 25.4 × 150 ≈ 1240 and 297 / 25.4 ×
        // 150 ≈ 1754. The page keeps this size whatever the card photos measure.
        assertEquals(1240, page.getWidth());
        assertEquals(1754, page.getHeight());
    }

    @Test
    public void scanTurnsGreyBlackAndLightWhite() throws Exception {
        Activity_File_Scanner screen = openTool(R.id.iv_1, 0, "iv_scanner_file", Activity_File_Scanner.class);
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        // The image is built so that columns 0-31 are grey 100 and columns 32-63 are grey 200,
        // with the boundary at x = 32.
        graphics.setColor(new Color(200, 200, 200));
        graphics.fillRect(0, 0, 64, 32);
        graphics.setColor(new Color(100, 100, 100));
        graphics.fillRect(0, 0, 32, 32);
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", photo);
        pick(screen, photo);
        Bitmap scan = BitmapFactory.decodeFile(saved()[0].getPath());
        for (int x = 0; x < 64; x++) {
            // Masking with 0xff takes only the blue channel, which equals the grey level when the
            // output is black and white.
            int grey = scan.getPixel(x, 16) & 0xff;
            // Columns 28-36 around the boundary are skipped, and a tolerance of 30 is allowed, so
            // smoothing near the edge does not fail the test.
            if (x < 28) assertEquals(0, grey, 30);
            if (x > 36) assertEquals(255, grey, 30);
        }
    }
}
