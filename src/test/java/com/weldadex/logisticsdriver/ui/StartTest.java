/*
 * Checks the screen the app lands on after launch. It must be LoginActivity, with a tab layout of
 * exactly two tabs, the welcome text, and the phone, password and log in views of the login form.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;

import org.junit.Test;

/** The app starts through the splash screen to the login screen with its two tabs. */
public class StartTest extends AppTest {

    @Test
    public void startReachesLoginWithBothTabsAndLoginFields() {
        Activity screen = AppStart.launch();

        assertTrue(screen instanceof LoginActivity);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        // Tab order is fixed: index 0 is the login tab and index 1 the register tab.
        assertEquals("Log in", tabs.getTabAt(0).getText());
        assertEquals("Register", tabs.getTabAt(1).getText());
        assertEquals("Welcome to Logistics Driver", ((TextView) screen.findViewById(R.id.tv_welcome)).getText().toString());
        // These only check that the login form is inflated on the first screen, not what the views
        // hold.
        assertNotNull(screen.findViewById(R.id.et_user_name));
        assertNotNull(screen.findViewById(R.id.et_pwd));
        assertNotNull(screen.findViewById(R.id.tv_login));
    }
}
