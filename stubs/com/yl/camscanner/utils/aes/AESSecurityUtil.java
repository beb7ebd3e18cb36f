// Stand-in for the app's decoder of its encrypted ad list: it decodes nothing, so the ad list
// stays empty.
package com.yl.camscanner.utils.aes;

public class AESSecurityUtil {
    private static final AESSecurityUtil INSTANCE = new AESSecurityUtil();

    public static AESSecurityUtil getInstance() {
        return INSTANCE;
    }

    public String decrypt(String data) {
        return null;
    }
}
