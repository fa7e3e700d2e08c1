/*
 * Forwards upload progress for one compressed image to its ProgressImageView as a fraction. It
 * reaches the view through the weak reference held by its CompressCallback and logs the raw byte
 * counts.
 */
package com.weldadex.logisticsdriver.presenter;

import com.valsavan.base.progress.ProgressListener;
import com.valsavan.base.util.Logger;
import com.valsavan.base.widget.ProgressImageView;

class UploadProgressListener implements ProgressListener {
    final CompressCallback compressCallback;

    UploadProgressListener(CompressCallback compressCallback) {
        this.compressCallback = compressCallback;
    }

    @Override
    public void onProgress(long currentBytes, long contentLength) {
        // Float division, so 512 of 2048 bytes gives 0.25. A contentLength of 0 yields NaN or
        // Infinity rather than an exception.
        float percent = (float) currentBytes / contentLength;
        if (compressCallback.reference.get() != null) {
            ((ProgressImageView) compressCallback.reference.get()).setCurrentPercent(percent);
        }
        Logger.debug("progress:::" + currentBytes + "/" + contentLength);
    }
}
