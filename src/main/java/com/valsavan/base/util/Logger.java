/*
 * Thin wrappers over Log.d; the one-argument forms, debug and d, both use the tag logis.
 */
package com.valsavan.base.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "logis";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
