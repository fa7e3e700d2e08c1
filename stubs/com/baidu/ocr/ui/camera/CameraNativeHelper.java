// Stand-in for the Baidu OCR SDK (not served by the package registry): only the members this app calls.
// The native camera library is a device library not present here: init and release do nothing.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public final class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private CameraNativeHelper() {
    }

    /** Does nothing and never calls the callback. */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
