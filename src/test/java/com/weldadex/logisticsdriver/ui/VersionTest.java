/*
 * Checks the update prompt that the login screen builds from the newest version the backend
 * reports. It covers the dialog's texts, the download and the install intent started after
 * confirming, a forced update that cannot be dismissed, and no dialog at all for an unchanged
 * version. Dialogs are read through ShadowDialog.getLatestDialog, and started activities through
 * the local await.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valsavan.base.util.FileUtils;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The login screen asks for the newest version; a newer one offers the update. */
public class VersionTest extends AppTest {

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() {
        // Sets version code 2 with name 1.1 and no forcing, and the dialog shows the name.
        backend.setNewestVersion(2, "1.1", "Faster loading", false);
        Activity login = AppStart.launch();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version", text(dialog, R.id.tvTitle));
        assertEquals("1.1", text(dialog, R.id.tv_version_name));
        assertEquals("Cancel", text(dialog, R.id.tvCancel));

        dialog.findViewById(R.id.tvSure).performClick();
        // The file is checked only after the install intent appears, so the test counts on the
        // download being complete by then.
        Intent install = await(login);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = FileUtils.getSaveApkFile(login);
        // 256 * 1024 is 262144 bytes, and the saved APK must be exactly that long.
        assertEquals(256 * 1024, apk.length());
    }

    @Test
    public void forcedUpdateOffersExitInsteadOfCancel() {
        backend.setNewestVersion(3, "2.0", "Required", true);
        AppStart.launch();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit", text(dialog, R.id.tvCancel));
        // Not cancelable means neither back nor outside taps can dismiss a forced update, and Exit
        // replaces Cancel.
        assertTrue(!shadowOf(dialog).isCancelable());
    }

    @Test
    public void sameVersionShowsNothing() {
        AppStart.launch();
        // Runs queued work first, so a dialog posted after the version check would already be
        // recorded before the null check.
        AppStart.idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the activity has started another one and returns that intent.
     * getNextStartedActivity consumes it, so the one-element array keeps the value the lambda
     * found.
     */
    private static Intent await(Activity activity) {
        Intent[] started = new Intent[1];
        AppTest.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
