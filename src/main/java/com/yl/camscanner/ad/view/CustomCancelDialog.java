package com.yl.camscanner.ad.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the user to confirm: message is shown with a cancel button (labelled cancelText) that only
 * closes the dialog, and a 确定 button that closes it and calls the listener.
 */
public class CustomCancelDialog extends AlertDialog {

    public interface Listener {
        void callBack();
    }

    public CustomCancelDialog(Context context, String cancelText, String message, Listener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> dialog.dismiss());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.callBack());
    }
}
