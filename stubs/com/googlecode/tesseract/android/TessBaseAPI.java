// Stand-in for tess-two's TessBaseAPI (com.rmtheis:tess-two), whose native libraries load only on
// Android devices: it writes the image to a PNG and runs the machine's tesseract program on it,
// with datapath/tessdata when that holds the languages and the machine's language files otherwise.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TessBaseAPI {
    private String datapath;
    private String language;
    private Bitmap image;

    public boolean init(String datapath, String language) {
        this.datapath = datapath;
        this.language = language;
        return true;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public String getUTF8Text() {
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<String> command = new ArrayList<>(Arrays.asList("tesseract", png.getPath(), "stdout", "-l", language));
            File tessdata = new File(datapath, "tessdata");
            boolean own = true;
            for (String lang : language.split("\\+")) {
                own &= new File(tessdata, lang + ".traineddata").exists();
            }
            if (own) command.addAll(Arrays.asList("--tessdata-dir", tessdata.getPath()));
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? text : "";
        } catch (Exception e) {
            return "";
        } finally {
            if (png != null) png.delete();
        }
    }

    public void end() {
        image = null;
    }
}
