/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package com.valsavan.base.util;

import android.widget.Toast;

import com.valsavan.base.app.App;

public class ToastUtils {

    public static void showShortlToast(String msg) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }
}
