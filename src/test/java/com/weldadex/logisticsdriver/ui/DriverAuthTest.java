/*
 * Takes drivers through registration and the photo authentication form against the test back end,
 * then checks what the app shows for rejected, approved and expired logins. authenticate is the
 * shared path: it fills each field, supplies five photos by camera or album, and submits. Back-end
 * calls such as rejectDriver and approveDriver change the driver's state after registration. Each
 * test therefore logs in again through toLogin and login to see that state.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.ui.activity.FaceResultActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.MainActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.location.SharedPrefUtils;

/** A new driver authenticates with photos; the face check from the me tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverAuthTest extends AppTest {

    @Test
    public void rejectedDriverSeesTheReasonAndMayEditAgain() {
        Activity login = AppStart.launch();
        register(login, "13800000052", "secret1");
        // The rejection is set before the login, so the login answer carries the reason.
        backend.rejectDriver("13800000052", "the ID card photo is blurred");
        ((LoginActivity) login).toLogin();
        login(login, "13800000052", "secret1");
        Activity auth = AppStart.start(awaitScreen(login, DriverAuthActivity.class));
        View form = auth.getWindow().getDecorView();
        await(() -> text(form, R.id.tv_auth_explain).contains("the ID card photo is blurred"));
        // A rejected form stays editable and can be submitted again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_submit).getVisibility());
        assertTrue(form.findViewById(R.id.et_name).isEnabled());
    }

    @Test
    public void failedUploadAndExpiredLoginAreShown() {
        Activity login = AppStart.launch();
        Intent request = register(login, "13800000053", "secret1");
        Activity auth = AppStart.start(request);
        // The back end is stopped after registration, so only the photo upload fails.
        backend.stop();
        takePhoto(auth, R.id.iv_drive_card_background);
        awaitToast("Could not upload the picture");

        // The back end is restarted on the same port, so the address the app already uses reaches
        // it again.
        backend = standin.backend.BackendServer.start(backend.port());
        // A token the back end does not know is stored. Reopening the auth screen sends it, and
        // the answer sends the driver to the login screen.
        SharedPrefUtils.putStringValue("shared_preference_token", "no-such-token");
        Activity again = AppStart.start(request);
        Intent next = awaitScreen(again, LoginActivity.class);
        // CLEAR_TASK must be set so the expired screens are cleared rather than kept behind the
        // login.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowToast.showedToast("Your login has expired, please log in again"));
    }

    @Test
    public void approvedDriverReachesTheFaceResultPageOrAsksForTheIdCard() {
        Activity login = AppStart.launch();
        authenticate(login, "13800000054");
        backend.approveDriver("13800000054");
        ((LoginActivity) login).toLogin();
        login(login, "13800000054", "secret1");
        Activity main = AppStart.start(awaitScreen(login, MainActivity.class));
        assertEquals("张三", SessionManager.getInstance().getLoginVo().getDriver().getRealName());
        // An audit status of 2 follows approval, as read from the logged-in session.
        assertEquals(2, SessionManager.getInstance().getLoginVo().getDriver().getAuditStatus());
        // The end date picked in authenticate is shown on the me tab once loaded.
        await(() -> "Your driving licence is valid until 2030-06-09".equals(
                text(fragment(main, MeFragment.class).getView(), R.id.tv_driver_license_hint)));
        click(fragment(main, MeFragment.class).getView(), R.id.ll_face_auth);
        Activity result = AppStart.start(awaitScreen(main, FaceResultActivity.class));
        View page = result.getWindow().getDecorView();
        // The face result page opens in its failure state. tvAuth then returns RESULT_OK and
        // finishes.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llFailure).getVisibility());
        click(page, R.id.tvAuth);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());

        // A driver opened by openMainAsAuditedDriver has no name and ID on record here, so the
        // face check asks for them instead.
        Activity other = openMainAsAuditedDriver("13800000055");
        click(fragment(other, MeFragment.class).getView(), R.id.ll_face_auth);
        assertEquals("Please add your name and ID card first", toast());
    }

    /** Registers, fills the authentication form with photos as a driver does and submits it. */
    private void authenticate(Activity login, String mobile) {
        DriverAuthActivity auth = (DriverAuthActivity) AppStart.start(register(login, mobile, "secret1"));
        // The prompt dialog shown on entry is dismissed before the form is used.
        dialog("Please verify as a driver before you take waybills").findViewById(R.id.tvCancel).performClick();
        View form = auth.getWindow().getDecorView();
        click(form, R.id.tv_submit);
        // An empty submit is refused, with the name checked first.
        assertEquals("Please enter your name", toast());

        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id_code, "110101199003074518");
        takePhoto(auth, R.id.iv_id_card_forground);
        // The ID front photo tries OCR. When that fails, the photo is still uploaded.
        awaitToast("OCR service not available");
        awaitUploaded(form, R.id.iv_id_card_forground);
        // One photo comes from the album, so that path is covered too.
        pickFromAlbum(auth, R.id.iv_id_card_background);
        awaitUploaded(form, R.id.iv_id_card_background);
        takePhoto(auth, R.id.iv_drive_card_forground);
        awaitUploaded(form, R.id.iv_drive_card_forground);
        takePhoto(auth, R.id.iv_drive_card_background);
        awaitUploaded(form, R.id.iv_drive_card_background);
        takePhoto(auth, R.id.iv_certification_card_forground);
        awaitUploaded(form, R.id.iv_certification_card_forground);

        assertEquals("张三", text(form, R.id.et_name));
        // The licence number field is filled with the ID number typed above.
        assertEquals("110101199003074518", text(form, R.id.et_drive_card_num));
        type(form, R.id.et_drive_type, "A2");
        pickDate(form, R.id.tv_start_date, 2020, 0, 1);
        // Months are zero-based in updateDate, so 5 is June and the label reads 2030-06-09.
        pickDate(form, R.id.tv_end_date, 2030, 5, 9);
        assertEquals("2030-06-09", text(form, R.id.tv_end_date));

        click(form, R.id.tv_submit);
        awaitToast("Submitted, under review");
        awaitScreen(auth, MainActivity.class);
        assertTrue(auth.isFinishing());
        // The back end records the licence type and its date range from the submit.
        assertEquals("A2 2020-01-01..2030-06-09", backend.driverLicence(mobile));
    }

    /**
     * Taps the date label, sets the newest dialog's date, and confirms it. The final idle lets the
     * app's listener write the label before the caller reads it.
     */
    private static void pickDate(View form, int label, int year, int month, int day) {
        click(form, label);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }
}
