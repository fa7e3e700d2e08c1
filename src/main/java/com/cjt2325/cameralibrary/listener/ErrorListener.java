/*
 * Callback contract for a general error and an audio permission error.
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();
    void AudioPermissionError();
}
