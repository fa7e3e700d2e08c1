package com.valsavan.base.progress;

/**
 * Told how much of an upload has been written.
 */
public interface ProgressListener {

    /**
     * contentLength is -1 when the length is unknown. This is called on the writing thread, once
     * per chunk.
     */
    void onProgress(long currentBytes, long contentLength);
}
