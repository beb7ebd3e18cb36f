// Stand-in for the ad SDK's ad cache (an ad service, not rebuilt): nothing is cached.
package com.yl.camscanner.ad;

public class CacheADManager {
    public static void init() {
    }
}
