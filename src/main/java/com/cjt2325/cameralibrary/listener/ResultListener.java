/*
 * Delivers either a captured bitmap or a recorded video's url with its first frame.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface ResultListener {
    void captureSuccess(Bitmap bitmap);
    void recordSuccess(String url, Bitmap firstFrame);
}
