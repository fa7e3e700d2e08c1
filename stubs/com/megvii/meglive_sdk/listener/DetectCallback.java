// Stand-in for the Megvii MegLive face SDK (not served by the package registry): only the members this app calls.
// Told how a face check ended, with the data to send to the server on success.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {

    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
