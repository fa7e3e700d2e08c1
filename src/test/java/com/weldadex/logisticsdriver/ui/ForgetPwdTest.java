/*
 * Runs the two-step password recovery against the test back end: ForgetPwdActivity sends and
 * checks a code, and ForgetPwd2Activity saves a new password. The code is read from the back end's
 * record of the last SMS sent to the number, so it must be requested before it is typed. The first
 * test then logs in with both passwords; the second feeds a wrong code.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.ForgetPwd2Activity;
import com.weldadex.logisticsdriver.ui.activity.ForgetPwdActivity;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.fragment.LoginFragment;

import org.junit.Test;

/** Forgot password, code, new password; then only the new password logs in. */
public class ForgetPwdTest extends AppTest {

    @Test
    public void newPasswordReplacesTheOldOne() {
        Activity login = AppStart.launch();
        register(login, "13800000021", "secret1");
        ((LoginActivity) login).toLogin();

        click(fragment(login, LoginFragment.class).getView(), R.id.tv_forget_pwd);
        // startNext opens the activity the login screen has just started, which must be the first
        // recovery step.
        Activity step1 = AppStart.startNext(login);
        assertTrue(step1 instanceof ForgetPwdActivity);
        type(step1.getWindow().getDecorView(), R.id.etMobile, "13800000021");
        click(step1.getWindow().getDecorView(), R.id.tvCheckCode);
        // the countdown starts once the back end has sent the recovery code
        await(() -> !step1.findViewById(R.id.tvCheckCode).isEnabled());
        type(step1.getWindow().getDecorView(), R.id.etCheckCode, backend.lastSmsCode("13800000021"));
        click(step1.getWindow().getDecorView(), R.id.tvNext);

        // A correct code opens the second step and finishes the first.
        Intent next = AppStart.awaitStartedActivity(step1);
        assertEquals(ForgetPwd2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(step1.isFinishing());
        Activity step2 = AppStart.start(next);
        View form = step2.getWindow().getDecorView();
        type(form, R.id.etNewPwd, "secret9");
        type(form, R.id.etNewPwdRepeat, "secret9");
        click(form, R.id.tvSave);
        awaitToast("The password is changed");
        assertTrue(step2.isFinishing());

        // The old password is now refused.
        login(login, "13800000021", "secret1");
        awaitToast("wrong phone number or password");
        // The new password logs in, and this driver is not yet authenticated, so the next screen
        // is DriverAuthActivity.
        login(login, "13800000021", "secret9");
        awaitScreen(login, DriverAuthActivity.class);
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity login = AppStart.launch();
        register(login, "13800000022", "secret1");
        // The first step is built directly rather than reached from the login screen.
        Activity step1 = org.robolectric.Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        View form = step1.getWindow().getDecorView();
        type(form, R.id.etMobile, "13800000022");
        click(form, R.id.tvCheckCode);
        await(() -> !form.findViewById(R.id.tvCheckCode).isEnabled());
        String code = backend.lastSmsCode("13800000022");
        // The typed code is chosen to differ from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        type(form, R.id.etCheckCode, code.equals("000000") ? "111111" : "000000");
        click(form, R.id.tvNext);
        awaitToast("wrong verification code");
        // A refused code leaves the first step open for another try.
        assertTrue(!step1.isFinishing());
    }
}
