/*
 * Runs a routed camera screen that shows a live preview, toggles the torch, and takes a single
 * picture written to the path the caller passed in. A tap on the custom CaptureButton reaches
 * cameraView.takePicture. PictureListener then writes the result to savePath and, once a file
 * exists, finishes with RESULT_OK and that path. A separate select button calls a static listener
 * kept in CameraListenerHolder, clears it and closes. onDestroy also clears that listener so it
 * does not outlive the screen. If savePath was never set, new File(savePath) throws a
 * NullPointerException when a picture arrives.
 */
package com.cjt2325.cameralibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.valsavan.base.util.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/logis_camera/CameraActivity")
public class CameraActivity extends MBaseActivity {
    @Autowired(name = "savePath")
    String savePath;

    @BindView(R2.id.camera)
    CameraView cameraView;
    @BindView(R2.id.image_flash)
    ImageView imageFlash;
    @BindView(R2.id.image_sel)
    ImageView image_sel;
    @BindView(R2.id.llButton)
    LinearLayout llButton;
    @BindView(R2.id.tvBack)
    TextView tvBack;
    // 33：打开,34：关闭
    private int flashMode = 34;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_camera;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding the CameraView to the activity lifecycle lets it open and release the camera
        // along with the activity.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new PictureListener());
        cameraView.setPlaySounds(false);
        // Applies the initial off state to both the icon and the camera before any click.
        updateFlashMode();
        imageFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles between the two modes: from 33 the increment gives 34; from 34 it gives
                // 35, which wraps back to 33.
                flashMode++;
                if (flashMode > 34) {
                    flashMode = 33;
                }
                updateFlashMode();
            }
        });

        // The button is 80dp, converted to pixels, and fills the button container, centred.
        CaptureButton captureButton = new CaptureButton(activity, AppUtils.dp2px(80.0F));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        captureButton.setLayoutParams(layoutParams);
        captureButton.setCaptureLisenter(new com.cjt2325.cameralibrary.listener.CaptureListener() {
            @Override
            public void takePictures() {
                // Ignores taps while a capture is still in progress, so at most one picture
                // request is pending.
                if (cameraView.isTakingPicture()){
                   return;
                }

                cameraView.takePicture();

            }

            // The recording callbacks are left empty, so this screen only reacts to picture taps.
            @Override
            public void recordShort(long time) {

            }

            @Override
            public void recordStart() {

            }

            @Override
            public void recordEnd(long time) {
            }

            @Override
            public void recordZoom(float zoom) {

            }

            @Override
            public void recordError() {

            }
        });

        llButton.addView(captureButton);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        image_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once into a local so the null check and the call use the same listener.
                CameraSelection.OnSelectListener listener = CameraListenerHolder.selectListener;
                if (listener != null) {
                    listener.onSelect();
                    // Clearing the static holder after use drops the reference. The screen closes
                    // only when a listener was present, so a tap with none does nothing.
                    CameraListenerHolder.selectListener = null;
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared on every destroy, including back and capture exits, so a listener set for this
        // screen is not reused later.
        CameraListenerHolder.selectListener = null;
        super.onDestroy();
    }

    /**
     * Compresses the bitmap to JPEG and writes it to a file whose path starts with the "/Ask"
     * directory under external storage.
     */
    public File saveFile(Bitmap bmp, String fileName) throws IOException {


        String Pathname = Environment.getExternalStorageDirectory() + "/Ask";

        File path = new File(Pathname);
        // 如果不存在，要创建的文件夹
        if (!path.exists()) {
            // mkdir creates only the final directory, so the external storage root must already
            // exist.
            path.mkdir();
        }

        File f = new File(Pathname + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        // Quality 80 on a 0–100 scale trades some detail for a smaller file.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return f;
    }
    /*更新闪光灯模式*/
    private void updateFlashMode() {
        // Any value other than 33 or 34 leaves both the icon and the camera flash unchanged.
        switch (flashMode){
            case 33:
                imageFlash.setImageResource(R.drawable.ic_flash_on);
                cameraView.setFlash(Flash.TORCH);
                break;
            case 34:
                imageFlash.setImageResource(R.drawable.ic_flash_off);
                cameraView.setFlash(Flash.OFF);
                break;
        }
    }
    private class PictureListener extends CameraListener {

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // The picture is written to the path from the launching intent, and the same path is
            // returned with RESULT_OK once the file is written.
            result.toFile(new File(savePath), new FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    // A null file means the write did not produce a file. The activity still
                    // finishes, but without setting a result, so the caller receives the default
                    // RESULT_CANCELED.
                    if (file != null) {
                        Intent intent = new Intent();
                        intent.putExtra("savePath", savePath);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            });
        }

    }


}
