/*
 * Covers the avatar photo taken with the camera library's CameraActivity. Tapping the me tab's
 * avatar yields the camera Intent, the camera screen is opened and shoots, its result goes back to
 * the main screen, and the picture is then cropped and uploaded. Native graphics mode is set so
 * bitmaps are really drawn and encoded.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cjt2325.cameralibrary.CameraActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The camera screen, started from the me tab's avatar (its album switch: AccountTest). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest extends AppTest {

    @Test
    public void avatarTakenWithTheCameraIsCroppedUploadedAndShown() {
        Activity main = openMainAsAuditedDriver("13800000041");
        Intent request = tapAvatar(main);
        CameraActivity camera = openCamera(request);
        View screen = camera.getWindow().getDecorView();
        CameraView preview = camera.findViewById(R.id.camera);
        // The flash button toggles: the first tap gives TORCH and the second gives OFF again.
        click(screen, R.id.image_flash);
        assertEquals(Flash.TORCH, preview.getFlash());
        click(screen, R.id.image_flash);
        assertEquals(Flash.OFF, preview.getFlash());

        shoot(camera);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // savePath names the saved picture, and a non-zero length shows bytes were written.
        String saved = shadowOf(camera).getResultIntent().getStringExtra("savePath");
        assertTrue(new File(saved).length() > 0);
        returnResult(main, request, camera);
        cropAndUpload(main);
        // The upload is asynchronous. The test waits until the back end's stored logo for this
        // number equals the session's logo, which checks both the upload and the refreshed
        // account; the null check guards the equals call.
        await(() -> backend.userLogo("13800000041") != null
                && backend.userLogo("13800000041").equals(SessionManager.getInstance().getLoginVo().getAccount().getUserLogo()));
    }

    @Test
    public void backGivesNoPictureAndAFailedUploadSaysSo() {
        Activity main = openMainAsAuditedDriver("13800000043");
        Intent request = tapAvatar(main);
        CameraActivity camera = openCamera(request);
        // Back finishes the camera with RESULT_CANCELED.
        click(camera.getWindow().getDecorView(), R.id.tvBack);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        returnResult(main, request, camera);
        // A cancelled result must start no crop screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The back end is stopped only after the cancel check, so this second shot reaches the
        // upload and fails there.
        backend.stop();
        request = tapAvatar(main);
        camera = openCamera(request);
        shoot(camera);
        returnResult(main, request, camera);
        cropAndUpload(main);
        awaitToast("Could not upload the photo");
    }

    /**
     * The Intent is returned unstarted so the caller can open the camera and later hand its result
     * back.
     */
    private static Intent tapAvatar(Activity main) {
        click(fragment(main, MeFragment.class).getView(), R.id.iv_avatar);
        return awaitScreen(main, CameraActivity.class);
    }
}
