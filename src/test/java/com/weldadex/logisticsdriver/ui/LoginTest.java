/*
 * Tests the login tab. Local checks on the phone and password show a toast before any request. A
 * right login stores the token, session and remembered account, and leads to authentication or to
 * the main screen by audit status. A wrong password shows the back end's message. A remembered
 * account fills the form until its password is edited.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.MainActivity;
import com.weldadex.logisticsdriver.ui.fragment.LoginFragment;
import com.weldadex.logisticsdriver.utils.PasswordHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.location.SharedPrefUtils;

/** Log in from the login tab. */
public class LoginTest extends AppTest {

    @Test
    public void checksShowTheirMessagesBeforeAnyRequest() {
        Activity login = AppStart.launch();
        // The checks are met one at a time: empty phone, empty password, a 7-digit phone, then a
        // 5-character password.
        login(login, "", "secret1");
        assertEquals("Please enter your phone number", toast());
        login(login, "13800000001", "");
        assertEquals("Please enter your password", toast());
        login(login, "1380000", "secret1");
        assertEquals("The phone number is not valid", toast());
        login(login, "13800000001", "12345");
        assertEquals("The password must have at least 6 characters", toast());
    }

    @Test
    public void rightLoginStoresTokenAndSessionAndGoesOnByAuditStatus() {
        Activity login = AppStart.launch();
        register(login, "13800000002", "secret1");
        // Registering stores a token too; the login must replace it with a new one.
        String registerToken = SharedPrefUtils.getStringValue("shared_preference_token", "");
        ((LoginActivity) login).toLogin();

        login(login, "13800000002", "secret1");
        // A driver who is not yet audited is sent to authentication after logging in.
        awaitScreen(login, DriverAuthActivity.class);
        String token = SharedPrefUtils.getStringValue("shared_preference_token", "");
        assertFalse(token.isEmpty());
        assertNotEquals(registerToken, token);
        assertEquals(token, SessionManager.getInstance().getLoginVo().getToken());
        assertEquals("13800000002", SessionManager.getInstance().getLoginVo().getDriver().getMobile());
        // The account just used is remembered together with its password.
        String[] remembered = PasswordHelper.readPassword(login);
        assertEquals("13800000002", remembered[0]);
        assertEquals("secret1", remembered[1]);

        // Once the back end approves the driver, the same login opens the main screen.
        backend.approveDriver("13800000002");
        login(login, "13800000002", "secret1");
        assertEquals(MainActivity.class.getName(), AppStart.awaitStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheBackEndsMessage() {
        Activity login = AppStart.launch();
        register(login, "13800000003", "secret1");
        ((LoginActivity) login).toLogin();
        login(login, "13800000003", "secret2");
        awaitToast("wrong phone number or password");
    }

    @Test
    public void rememberedAccountIsFilledOnStartAndDroppedWhenEdited() {
        PasswordHelper.savePassword(RuntimeEnvironment.getApplication(), "13800000004", "secret1", true);
        Activity login = AppStart.launch();
        View form = fragment(login, LoginFragment.class).getView();
        TextView name = form.findViewById(R.id.et_user_name);
        TextView password = form.findViewById(R.id.et_pwd);
        assertEquals("13800000004", name.getText().toString());
        assertEquals("secret1", password.getText().toString());

        // Editing the remembered password empties the field and drops the stored password.
        password.setText("secret");
        assertEquals("", password.getText().toString());
        assertEquals("", PasswordHelper.readPassword(login)[1]);
    }
}
