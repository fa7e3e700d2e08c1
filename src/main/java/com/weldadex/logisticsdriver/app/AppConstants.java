package com.weldadex.logisticsdriver.app;

import com.valsavan.base.ActivityTracker;

/**
 * App-wide constants and the exit used when a forced update is refused.
 */
public class AppConstants {

    /** Closes every screen and ends the process. */
    public static void exit() {
        ActivityTracker.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
