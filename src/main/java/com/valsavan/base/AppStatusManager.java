package com.valsavan.base;

/**
 * Process-wide launch status: -1 until the splash screen marks a normal start, so a screen that
 * Android restores after the process was killed sees -1.
 */
public class AppStatusManager {

    private static final AppStatusManager instance = new AppStatusManager();

    /**
     * Starts at -1 in every new process. Only setAppStatus changes it.
     */
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
