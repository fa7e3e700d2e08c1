package com.cjt2325.cameralibrary.listener;

/**
 * What the capture button reports: a tap takes a picture; the record callbacks are for a press
 * held to record.
 */
public interface CaptureListener {
    /**
     * CaptureButton calls only this one, on a tap.
     */
    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();
}
