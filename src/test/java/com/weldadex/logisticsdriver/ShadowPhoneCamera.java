package com.weldadex.logisticsdriver;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * A phone's back camera for the tests, as the device provides it: Robolectric's camera with a
 * torch, plus the 4-argument takePicture (Robolectric has only the 3-argument one), which hands the jpeg callback
 * a small picture, as the shutter does.
 */
@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {

    /** Set when a preview runs: the camera is ready to take a picture. */
    public static volatile boolean previewing;

    /**
     * The camera this shadow belongs to, passed to the jpeg callback as a device's camera would
     * be.
     */
    @RealObject
    private Camera camera;

    /** The phone has one camera, on its back, with one video profile. */
    public static void install() {
        // The flag is static and so outlives a test; install clears it so an earlier test's
        // preview does not count.
        previewing = false;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // One 480p MPEG-4/H.264 profile: 30 fps video at 2 Mbit/s and 640x480, with AAC mono audio
        // at 96 kbit/s and 44.1 kHz.
        CamcorderProfile profile = ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_480P,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, profile);
        // The same profile answers for low and high quality too, so any of these qualities the app
        // asks of camera 0 exists.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, profile);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, profile);
    }

    /** The flash can be off or on as a torch. */
    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        // Supported flash modes can only be set through the shadow; the real Parameters object is
        // what gets returned.
        ShadowParameters shadow = Shadow.extract(parameters);
        shadow.setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        return parameters;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        // Set only after the real preview has started, so a test that waits on the flag sees a
        // started camera.
        previewing = true;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        // Either callback may be null and is then skipped. The shutter fires before the picture,
        // as on a device; raw and postview are never called.
        if (shutter != null) {
            shutter.onShutter();
        }
        // A 64x48 solid-colour bitmap compressed to JPEG at quality 90 gives small, non-empty
        // bytes that a decoder accepts.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        if (jpeg != null) {
            jpeg.onPictureTaken(bytes.toByteArray(), camera);
        }
    }
}
