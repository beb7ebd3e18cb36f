/*
 * Checks the photo-combining tools. Several photos become one PDF with one page per photo, and its
 * path is remembered in preferences. Joint stacks photos into one tall image at the first photo's
 * width. Puzzle lays photos out two per row. A cancelled picker writes no file.
 */
package com.yl.camscanner.recognition;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.yl.camscanner.R;
import com.yl.camscanner.ScreenTest;
import com.yl.camscanner.recognition.pdf.Activity_PhotoScan;

import org.junit.Test;

import java.awt.Color;
import java.io.File;

/** Jobs 10-12: photos to one PDF, one long image, one grid. */
public class PhotoScanTest extends ScreenTest {

    @Test
    public void photosBecomeOnePdfWithAPageEach() throws Exception {
        Activity_PhotoScan screen = openTool(R.id.iv_1, 0, "iv_photo2pdf", Activity_PhotoScan.class);
        pick(screen, png(100, 50, Color.RED, null), png(60, 80, Color.BLUE, null));
        File[] saved = saved();
        assertEquals(1, saved.length);
        // The saved PDF's path must also be stored in the "yl" preferences under
        // last_scanner_file.
        assertEquals(saved[0].getPath(), app.getSharedPreferences("yl", 0).getString("last_scanner_file", ""));
        try (PDDocument pdf = PDDocument.load(saved[0])) {
            assertEquals(2, pdf.getNumberOfPages());
            // Each page takes its photo's size: page 0 is 100 wide (from 100×50), and page 1 is 80
            // high (from 60×80).
            assertEquals(100, pdf.getPage(0).getMediaBox().getWidth(), 0);
            assertEquals(80, pdf.getPage(1).getMediaBox().getHeight(), 0);
        }
    }

    @Test
    public void jointStacksPhotosAtTheFirstWidth() throws Exception {
        Activity_PhotoScan screen = openTool(R.id.iv_3, 2, "iv_joint", Activity_PhotoScan.class);
        pick(screen, png(100, 50, Color.RED, null));
        // A single photo is not enough to join, so nothing is written.
        assertEquals(0, saved().length);
        pick(screen, png(100, 50, Color.RED, null), png(200, 100, Color.BLUE, null));
        Bitmap joint = BitmapFactory.decodeFile(saved()[0].getPath());
        // The 200×100 photo is scaled to the first width of 100, which makes it 50 high. Stacked
        // under the first photo's 50, that gives 100×100.
        assertEquals(100, joint.getWidth());
        assertEquals(100, joint.getHeight());
    }

    @Test
    public void puzzlePutsTwoPhotosARow() throws Exception {
        Activity_PhotoScan screen = openTool(R.id.iv_1, 0, "iv_start", Activity_PhotoScan.class);
        pick(screen, png(40, 30, Color.RED, null), png(80, 60, Color.GREEN, null), png(40, 30, Color.BLUE, null));
        Bitmap grid = BitmapFactory.decodeFile(saved()[0].getPath());
        // The numbers fit 40×30 cells: two cells per row give 80 wide, and three photos need two
        // rows, giving 60 tall. So the 80×60 photo is not kept at its full size.
        assertEquals(80, grid.getWidth());
        assertEquals(60, grid.getHeight());
    }

    @Test
    public void cancelledPickerWritesNothing() {
        Activity_PhotoScan screen = openTool(R.id.iv_1, 0, "iv_photo2pdf", Activity_PhotoScan.class);
        // Picking no files models a cancelled picker.
        pick(screen);
        assertEquals(0, saved().length);
    }
}
