package com.yl.camscanner.utils;

import android.util.Log;

public class LogK {
    public static void e(String message) {
        Log.e("LogK", message);
    }
}
