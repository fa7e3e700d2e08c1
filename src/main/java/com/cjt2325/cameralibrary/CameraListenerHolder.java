package com.cjt2325.cameralibrary;

/**
 * Hands the caller's select listener to the camera screen, which can't take it in an intent.
 */
public class CameraListenerHolder {

    /**
     * Set by CameraSelection.start. The next start replaces it, with null when no listener was
     * set.
     */
    public static CameraSelection.OnSelectListener selectListener;
}
