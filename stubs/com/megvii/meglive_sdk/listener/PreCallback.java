// Stand-in for the Megvii MegLive face SDK (not served by the package registry): only the members this app calls.
// Told when the preparation for a face check starts and how it ended.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {

    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
