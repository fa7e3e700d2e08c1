// Stand-in for the Umeng analytics SDK (not served by the package registry): only the members this app calls.
// Accepts the SDK setup calls and does nothing: nothing is recorded or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
