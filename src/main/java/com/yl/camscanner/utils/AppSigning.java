package com.yl.camscanner.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppSigning {
    /**
     * SHA-1 of the app's signing certificate, as colon-separated upper-case hex, or "" when the
     * package has no signature.
     */
    public static String getSha1(Context context) {
        try {
            byte[] cert = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder sha1 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
                sha1.append(sha1.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sha1.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
