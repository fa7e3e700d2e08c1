/*
 * Starts a camera screen for text recognition from a fragment activity. Each start method first
 * asks for the camera permission through RxPermissions on the stored activity. If it is granted,
 * it routes by ARouter path to the camera activity with the output file path and a content type,
 * using cameraCode as the request code. If it is denied, it shows a short toast. The activity sits
 * in a static weak reference that each construction replaces, so create must run before either
 * start method.
 */
package com.baidu;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.ui.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.app.App;
import com.valsavan.base.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class OcrBuilder {
    /**
     * Static, so it is shared by every instance; the start methods use whatever activity was
     * passed in last.
     */
    public static WeakReference<FragmentActivity> mActivity;
    private static OcrBuilder instance = null;

    public OcrBuilder(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static OcrBuilder create(FragmentActivity activity) {
        // Each call replaces both the held instance and the shared activity reference.
        instance = new OcrBuilder(activity);
        return instance;
    }

    /**
     * The result comes back to the calling activity under cameraCode, and the picture is written
     * to savePath.
     */
    public void startGeneral(final int cameraCode, final String savePath) {
        new RxPermissions(mActivity.get())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Only a granted camera permission opens the camera screen.
                        if (granted) {
                            ARouter.getInstance().build("/logis_ocr/CameraActivity")
                                    .withString("outputFilePath", savePath)
                                    .withString("contentType", "general")
                                    .navigation(mActivity.get(), cameraCode);
                        } else {
                            // The text comes from the application-wide resources through
                            // App.instance, not from the activity.
                            ToastUtils.showShortlToast(App.instance.getResources().getString(R.string.camera_permission_required));
                        }
                    }
                });
    }

    /**
     * Works like startGeneral, but it also turns both native flags off and asks for the front of
     * an ID card.
     */
    public void startID(final int cameraCode, final String savePath) {
        new RxPermissions((mActivity.get()))
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ARouter.getInstance().build("/logis_ocr/CameraActivity")
                                    .withString("outputFilePath", savePath)
                                    .withBoolean("nativeEnable", false)
                                    .withBoolean("nativeEnableManual", false)
                                    .withString("contentType", "IDCardFront")
                                    .navigation(mActivity.get(), cameraCode);
                        } else {
                            ToastUtils.showShortlToast(App.instance.getResources().getString(R.string.camera_permission_required));
                        }
                    }
                });
    }
}
