/*
 * Dialog whose whole content is a spinner; its three extra methods just call show, dismiss and
 * isShowing.
 */
package com.valsavan.base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while the app waits for the server.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            // A transparent window background leaves only the spinner visible, without the
            // dialog's usual panel.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showWaiteDialog() {
        show();
    }

    public void cancelWaiteDialog() {
        dismiss();
    }

    public boolean isShow() {
        return isShowing();
    }
}
