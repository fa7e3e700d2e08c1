/*
 * Drives the register tab end to end. Each test launches the app, takes the RegistFragment's view,
 * fills its fields and taps its views, then checks toasts, the screen started next or the stored
 * token. The middle test reads back the code texted by the backend with lastSmsCode, and it relies
 * on the shared preference key shared_preference_token being filled by both registering and
 * logging in.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.UserAgreementActivity;
import com.weldadex.logisticsdriver.ui.fragment.RegistFragment;

import org.junit.Test;

import app.location.SharedPrefUtils;

/** Register from the register tab. */
public class RegistTest extends AppTest {

    @Test
    public void checksShowTheirMessages() {
        Activity login = AppStart.launch();
        View form = fragment(login, RegistFragment.class).getView();
        // The empty form is refused on the phone number before any other field is looked at.
        click(form, R.id.regist_btn);
        assertEquals("Please enter your phone number", toast());
        type(form, R.id.et_user_name, "13800000011");
        type(form, R.id.et_pwd, "secret1");
        type(form, R.id.et_pwd_repeat, "secret2");
        type(form, R.id.et_check_code, "123456");
        // Every field is filled but the repeat differs, while the agreement box is still unticked,
        // so the password match must be checked before the agreement.
        click(form, R.id.regist_btn);
        assertEquals("The two passwords differ", toast());
        type(form, R.id.et_pwd_repeat, "secret1");
        click(form, R.id.regist_btn);
        assertEquals("Please read and accept the user agreement", toast());
    }

    @Test
    public void codeCountdownThenRegisterThenLogIn() {
        Activity login = AppStart.launch();
        View form = fragment(login, RegistFragment.class).getView();
        TextView getCode = form.findViewById(R.id.tv_check_code);
        type(form, R.id.et_user_name, "13800000012");
        click(form, R.id.tv_check_code);
        // The get-code view is disabled while its countdown runs, and its text turns into the
        // resend countdown.
        await(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("Resend ("));

        // This types a code that surely differs from the texted one: 111111 if the texted code is
        // 000000, otherwise 000000. The tap that follows must therefore be refused.
        type(form, R.id.et_check_code, "000000".equals(backend.lastSmsCode("13800000012")) ? "111111" : "000000");
        type(form, R.id.et_pwd, "secret1");
        type(form, R.id.et_pwd_repeat, "secret1");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form, R.id.regist_btn);
        awaitToast("verification code");

        // With the real texted code, registering succeeds, moves on to DriverAuthActivity and
        // leaves a token stored.
        type(form, R.id.et_check_code, backend.lastSmsCode("13800000012"));
        click(form, R.id.regist_btn);
        awaitScreen(login, DriverAuthActivity.class);
        assertFalse(SharedPrefUtils.getStringValue("shared_preference_token", "").isEmpty());

        ((LoginActivity) login).toLogin();
        // The token is cleared after switching back to the login tab, so the await below can only
        // pass if logging in with the new password stores a fresh one.
        SharedPrefUtils.putStringValue("shared_preference_token", "");
        login(login, "13800000012", "secret1");
        await(() -> !SharedPrefUtils.getStringValue("shared_preference_token", "").isEmpty());
    }

    @Test
    public void agreementLinkOpensTheUserAgreement() {
        Activity login = AppStart.launch();
        click(fragment(login, RegistFragment.class).getView(), R.id.tv_agreement);
        Intent next = AppStart.awaitStartedActivity(login);
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
    }
}
