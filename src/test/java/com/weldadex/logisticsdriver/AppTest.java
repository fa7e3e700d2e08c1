package com.weldadex.logisticsdriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * Shared setup: the app under Robolectric with the stand-in back end on the address the app's
 * setting names, and small helpers to use the screens as a person does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        backend = BackendServer.start(port);
        // In debug mode the router shows which path it was asked for when no screen has it yet.
        ARouter.openDebug();
    }

    @After
    public void stopBackend() {
        // A minute passes: running code countdowns end, as they would before the next person came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        backend.stop();
        ARouter.getInstance().destroy();
    }

    /** Waits, running the main thread, until the condition holds (network answers arrive). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppStart.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppStart.idle();
    }

    public static String toast() {
        AppStart.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    public static void awaitToast(String text) {
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        java.util.List<T> found = fragments(activity, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found.get(0);
    }

    /** The fragments of a type, nested ones included, in the order they were added. */
    public static <T extends Fragment> java.util.List<T> fragments(Activity activity, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    private static <T extends Fragment> void collect(java.util.List<Fragment> list, Class<T> type, java.util.List<T> found) {
        for (Fragment f : list) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            collect(f.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** Registers a driver through the register tab of the login screen. */
    public void register(Activity login, String mobile, String password) {
        View form = fragment(login, com.weldadex.logisticsdriver.ui.fragment.RegistFragment.class).getView();
        type(form, R.id.et_user_name, mobile);
        click(form, R.id.tv_check_code);
        await(() -> backend.lastSmsCode(mobile) != null);
        type(form, R.id.et_check_code, backend.lastSmsCode(mobile));
        type(form, R.id.et_pwd, password);
        type(form, R.id.et_pwd_repeat, password);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form, R.id.regist_btn);
        awaitToast("/logis_app/DriverAuthActivity");
    }

    /** A new driver registers, the back office approves them, they log in: the main screen. */
    public Activity openMainAsAuditedDriver(String mobile) {
        Activity login = AppStart.launch();
        register(login, mobile, "secret1");
        backend.approveDriver(mobile);
        ((com.weldadex.logisticsdriver.ui.activity.LoginActivity) login).toLogin();
        login(login, mobile, "secret1");
        return AppStart.startNext(login);
    }

    /** Logs in through the login tab of the login screen. */
    public static void login(Activity login, String mobile, String password) {
        View form = fragment(login, com.weldadex.logisticsdriver.ui.fragment.LoginFragment.class).getView();
        type(form, R.id.et_user_name, mobile);
        type(form, R.id.et_pwd, password);
        ShadowToast.reset();
        click(form, R.id.tv_login);
    }
}
