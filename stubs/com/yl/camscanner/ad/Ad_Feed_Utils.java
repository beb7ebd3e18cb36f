// Stand-in for the ad SDK's feed ads (an ad service, not rebuilt): no ad is served, so show_ad
// leaves the container empty; loads are kept by tag until cancelTag drops them.
package com.yl.camscanner.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class Ad_Feed_Utils {
    public static final Map<String, FrameLayout> loads = new HashMap<>();

    public void show_ad(Activity activity, FrameLayout container, String slotId, int marginDp, String tag) {
        container.removeAllViews();
        loads.put(tag, container);
    }

    public static void cancelTag(String tag) {
        loads.remove(tag);
    }
}
