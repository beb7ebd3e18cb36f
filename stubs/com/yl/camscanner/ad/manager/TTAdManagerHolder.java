// Stand-in for the ad SDK's start-up (an ad service, not rebuilt): it starts nothing.
package com.yl.camscanner.ad.manager;

import android.content.Context;

public class TTAdManagerHolder {
    public static void init(Context context) {
    }
}
