/*
 * Checks the recognition screens end to end: text read from a picked image appears in the text
 * field and is saved as UTF-8 text. Text from a camera photo is saved as a .docx, and a blank
 * image saves nothing. The translate button shows a result only when there is input text. Each
 * test opens a tool, feeds it images and inspects saved() for output files. Recognition runs
 * through TessBaseAPI and translation through TranslateService.translate.
 */
package com.yl.camscanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.camscanner.R;
import com.yl.camscanner.ScreenTest;
import com.yl.camscanner.edge.a.Activity_ExTractText;
import com.yl.camscanner.recognition.activity.Activity_Translate;

import org.junit.Test;

import java.awt.Color;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** Jobs 17, 18 and 23: photo to text, photo to .docx, translation. */
public class OcrTest extends ScreenTest {

    @Test
    public void photoTextIsShownAndSavedAsTxt() throws Exception {
        Activity_ExTractText screen = openTool(R.id.iv_1, 0, "iv_photo2text", Activity_ExTractText.class);
        pick(screen, png(400, 100, Color.WHITE, "HELLO 123"));
        assertEquals("HELLO 123", ((EditText) screen.findViewById(R.id.et_text)).getText().toString());
        // The exact match means any trailing whitespace or line breaks from recognition must be
        // stripped before the text is written.
        assertEquals("HELLO 123", new String(Files.readAllBytes(saved()[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cameraPhotoTextIsSavedAsDocx() throws Exception {
        Activity_ExTractText screen = openTool(R.id.iv_3, 2, "iv_photo2word", Activity_ExTractText.class);
        click(screen.findViewById(R.id.btn_camera));
        // The image is placed in the external cache as photo.jpg before the result is delivered,
        // because the screen has to find the camera's output there. It is PNG data under a .jpg
        // name.
        Files.copy(png(400, 100, Color.WHITE, "HELLO 123").toPath(), new File(screen.getExternalCacheDir(), "photo.jpg").toPath());
        // The result is delivered with a null data Intent, so the screen can only locate the photo
        // by its file path, not through the result.
        shadowOf(screen).receiveResult(next(), Activity.RESULT_OK, null);
        // Lets the queued recognition and save work finish before the output is inspected.
        idle();
        try (ZipFile zip = new ZipFile(saved()[0])) {
            // A .docx is a zip whose body is word/document.xml. Matching ">HELLO 123<" requires
            // the whole text to sit inside one XML element rather than be split across several.
            assertTrue(new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8)
                    .contains(">HELLO 123<"));
        }
    }

    @Test
    public void blankPhotoWritesNothing() throws Exception {
        Activity_ExTractText screen = openTool(R.id.iv_1, 0, "iv_recognition_text", Activity_ExTractText.class);
        pick(screen, png(400, 100, Color.WHITE, null));
        // Recognizing no text must not create an empty output file.
        assertEquals(0, saved().length);
    }

    @Test
    public void translateShowsTheResultOfTextOnly() {
        Activity_Translate screen = openTool(R.id.iv_1, 0, "iv_translate", Activity_Translate.class);
        TextView result = screen.findViewById(R.id.tv_result);
        click(screen.findViewById(R.id.btn_go));
        // With an empty field no translation is shown at all, not even the language-marker prefix.
        assertEquals("", result.getText().toString());
        ((EditText) screen.findViewById(R.id.et_text)).setText("你好");
        click(screen.findViewById(R.id.btn_go));
        // TranslateService.translate returns "[from→to] " plus the text, so this shows that
        // Chinese input is translated from zh to en.
        assertEquals("[zh→en] 你好", result.getText().toString());
    }
}
