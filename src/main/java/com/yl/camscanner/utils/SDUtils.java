package com.yl.camscanner.utils;

import android.os.Environment;

public class SDUtils {
    /** Root of the shared external storage. */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
