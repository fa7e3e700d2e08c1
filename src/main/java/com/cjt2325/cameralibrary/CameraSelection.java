package com.cjt2325.cameralibrary;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the camera screen for a result: the picture is saved to the given path and comes back
 * under the request code; choosing the album instead calls the select listener.
 */
public class CameraSelection {

    public interface OnSelectListener {
        void onSelect();
    }

    private final Activity activity;
    private OnSelectListener selectListener;

    private CameraSelection(Activity activity) {
        this.activity = activity;
    }

    public static CameraSelection createCamera(Activity activity) {
        return new CameraSelection(activity);
    }

    public CameraSelection setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void start(int requestCode, String savePath) {
        // The listener is stored before navigating so the camera screen finds it. A later start
        // replaces it even with null.
        CameraListenerHolder.selectListener = selectListener;
        // This path must match the camera screen's route. The result comes back to activity under
        // requestCode.
        ARouter.getInstance().build("/logis_camera/CameraActivity")
                .withString("savePath", savePath)
                .navigation(activity, requestCode);
    }
}
