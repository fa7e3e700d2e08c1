// Stand-in for the Megvii MegLive face SDK (not served by the package registry): only the members this app calls.
// The face check is a device/cloud service not available here: every check reports a failure at once.
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public final class MegLiveManager {

    /** Not 1000 (success) nor 6000 (the callers' "keep still" case), so callers take their plain failure path. */
    private static final int NOT_AVAILABLE = -1;
    private static final String MESSAGE = "face check not available";

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private String bizToken;

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String packageName) {
    }

    public void setVerticalDetectionType(int type) {
    }

    /** Calls onPreStart, then onPreFinish with the failure, before returning. */
    public void preDetect(Context context, String bizToken, String language, String host,
            PreCallback callback) {
        this.bizToken = bizToken;
        callback.onPreStart();
        callback.onPreFinish(bizToken, NOT_AVAILABLE, MESSAGE);
    }

    /** Calls onDetectFinish with the failure, before returning. */
    public void startDetect(DetectCallback callback) {
        callback.onDetectFinish(bizToken, NOT_AVAILABLE, MESSAGE, null);
    }
}
