package com.yl.camscanner.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * Copies the asset named name into the folder dir under the same name. A missing asset is
     * logged and nothing is written.
     */
    public static void copyFile(Context context, String name, String dir) {
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(new File(dir, name))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogK.e("copyFile " + name + ": " + e);
        }
    }
}
