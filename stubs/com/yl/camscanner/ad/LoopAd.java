// Stand-in for the ad SDK's slot rotation (an ad service, not rebuilt): there are no ad slots.
package com.yl.camscanner.ad;

public class LoopAd {
    public String GMSplashAd() {
        return "";
    }

    public String GMScreenAd() {
        return "";
    }

    public String GMNativeAd(int index) {
        return "";
    }
}
