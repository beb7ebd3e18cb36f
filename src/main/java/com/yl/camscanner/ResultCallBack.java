package com.yl.camscanner;

/**
 * Called when a request, such as a permission request, has succeeded.
 */
public interface ResultCallBack {
    void success();
}
