package com.yl.camscanner.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the activity that each screen (activity or fragment class) was last shown in.
 */
public class ActivityCollector {
    public static final Map<Class<?>, Activity> activities = new HashMap<>();

    public static void addActivity(Activity activity, Class<?> screen) {
        activities.put(screen, activity);
    }
}
