/*
 * Robolectric UI tests that drive the me tab's account screens end to end against the test back
 * end inherited from AppTest. Each test signs in a fresh audited driver under its own phone
 * number, so back-end state such as passwords, complaints and avatars never carries between tests.
 * Screens are reached by clicking a view, waiting for the Intent that click fires, and starting
 * that Intent with AppStart. Checks made by the app itself are read with toast() right after the
 * click, while answers that need the back end are awaited with awaitToast.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.ui.activity.AccountActivity;
import com.weldadex.logisticsdriver.ui.activity.DelAccountActivity;
import com.weldadex.logisticsdriver.ui.activity.FeedbackActivity;
import com.weldadex.logisticsdriver.ui.activity.ForgetPwdActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.MainActivity;
import com.weldadex.logisticsdriver.ui.activity.ModifyPwdActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The me tab's account security, password, account deletion, feedback and avatar. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTest {

    @Test
    public void driverChangesThePasswordAndOnlyTheNewOneLogsIn() {
        // The driver starts with the password secret1, which the later login with secret1 and the
        // avatar test's re-login both rely on.
        Activity main = openMainAsAuditedDriver("13800000141");
        Activity account = openAccount(main);
        click(account.getWindow().getDecorView(), R.id.rl_modify_pwd);
        Activity modify = AppStart.start(awaitScreen(account, ModifyPwdActivity.class));
        View form = modify.getWindow().getDecorView();
        type(form, R.id.et_old_pwd, "secret1");
        type(form, R.id.et_new_pwd, "secret2");
        // The repeat differs from the new password, so the form refuses before sending anything.
        type(form, R.id.et_new_pwd_repeat, "secret3");
        click(form, R.id.save_click);
        assertEquals("The two new passwords differ", toast());
        // Only the old password and the repeat are retyped; the new password field keeps secret2
        // from before, so this attempt fails only on the old password.
        type(form, R.id.et_old_pwd, "wrong12");
        type(form, R.id.et_new_pwd_repeat, "secret2");
        click(form, R.id.save_click);
        awaitToast("wrong password");
        // The other two fields already hold secret2, so fixing the old password is enough for the
        // change to go through.
        type(form, R.id.et_old_pwd, "secret1");
        click(form, R.id.save_click);
        awaitToast("The password is changed");
        assertTrue(modify.isFinishing());
        // The forgotten-password entry is only checked to open its screen; that screen is never
        // started.
        click(account.getWindow().getDecorView(), R.id.rl_find_pwd);
        awaitScreen(account, ForgetPwdActivity.class);

        // Logging out goes through a confirmation dialog, and confirming it leads to the login
        // screen, where both passwords are then tried.
        click(fragment(main, MeFragment.class).getView(), R.id.tv_logout);
        dialog(main.getString(R.string.logout_message)).findViewById(R.id.tvSure).performClick();
        Activity login = AppStart.start(awaitScreen(main, LoginActivity.class));
        login(login, "13800000141", "secret1");
        // The old password must now fail and only the new one must reach the main screen.
        awaitToast("wrong phone number or password");
        login(login, "13800000141", "secret2");
        awaitScreen(login, MainActivity.class);
    }

    @Test
    public void feedbackAndTheDeletionRequestReachTheBackEnd() {
        Activity main = openMainAsAuditedDriver("13800000142");
        click(fragment(main, MeFragment.class).getView(), R.id.ll_feedback);
        Activity feedback = AppStart.start(awaitScreen(main, FeedbackActivity.class));
        View form = feedback.getWindow().getDecorView();
        // An empty submit is refused, and the complaints check below shows that nothing reached
        // the back end.
        click(form, R.id.tv_submit);
        assertEquals("Please describe your feedback", toast());
        assertEquals(Collections.emptyList(), backend.complaints("13800000142"));
        ((TextView) ((ViewGroup) form.findViewById(R.id.fjEdit)).getChildAt(0)).setText("The pumps at the station are slow");
        click(form, R.id.tv_submit);
        awaitToast("Submitted, thank you");
        assertTrue(feedback.isFinishing());

        Activity account = openAccount(main);
        click(account.getWindow().getDecorView(), R.id.rl_del_account);
        Activity delete = AppStart.start(awaitScreen(account, DelAccountActivity.class));
        // The deletion request is sent with a single click, with no confirmation dialog on the
        // way.
        delete.findViewById(R.id.tvDelAccount).performClick();
        awaitToast("Your request is sent");
        assertTrue(delete.isFinishing());
        // The deletion request lands in the same complaints list as the feedback, as a second
        // entry with empty text.
        assertEquals(Arrays.asList("The pumps at the station are slow", ""), backend.complaints("13800000142"));
    }

    @Test
    public void avatarPickedFromTheAlbumIsCroppedUploadedAndKept() {
        Activity main = openMainAsAuditedDriver("13800000143");
        pickFromAlbum(main, R.id.iv_avatar);
        cropAndUpload(main);
        // Waits until the back end holds a logo that matches the session's logo; the null check
        // comes first so that equals is never called on null.
        await(() -> backend.userLogo("13800000143") != null
                && backend.userLogo("13800000143").equals(SessionManager.getInstance().getLoginVo().getAccount().getUserLogo()));

        Activity again = AppStart.start(new Intent(main, LoginActivity.class));
        ((LoginActivity) again).toLogin();
        login(again, "13800000143", "secret1");
        awaitScreen(again, MainActivity.class);
        // After logging in again, the session's logo must equal the stored one, so the upload
        // survived the new session.
        assertEquals(backend.userLogo("13800000143"), SessionManager.getInstance().getLoginVo().getAccount().getUserLogo());
    }

    /**
     * Opens the account security screen from the me tab and returns it already started.
     */
    private static Activity openAccount(Activity main) {
        click(fragment(main, MeFragment.class).getView(), R.id.ll_safe);
        return AppStart.start(awaitScreen(main, AccountActivity.class));
    }
}
