package com.yl.camscanner.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's private SharedPreferences file of the given name for reading or writing.
 */
public class SpManager {
    public static SharedPreferences startRead(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor startWrite(Context context, String name) {
        return startRead(context, name).edit();
    }
}
