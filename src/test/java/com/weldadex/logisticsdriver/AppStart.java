package com.weldadex.logisticsdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.weldadex.logisticsdriver.ui.activity.SplashActivity;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a user does: the launcher opens SplashActivity, the user
 * grants each permission it asks for, and the screen it then opens is started.
 */
public final class AppStart {

    private AppStart() {
    }

    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup() takes the screen through create, start, resume and visible, as a launch does.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        return startNext(splash);
    }

    /** Runs the screen's work until it starts another screen, then starts that one. */
    public static Activity startNext(Activity from) {
        return start(awaitStartedActivity(from));
    }

    /** Starts the screen that an intent names, as Android does when it is sent. */
    public static Activity start(Intent next) {
        try {
            // The intent must name an explicit component. Otherwise getComponent() is null and
            // this throws.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Intent awaitStartedActivity(Activity from) {
        // A 30 s deadline with 20 ms pauses gives about 1500 polls before failing.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A permission request is answered here and polling goes on, because it opens no
            // screen of the app.
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                grant(from, next);
            } else if (next != null) {
                return next;
            }
            sleep(20);
        }
        throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
    }

    /** Answers the system's permission dialog as a user who allows everything it asks for. */
    private static void grant(Activity from, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Grants the permissions first so that later permission checks pass as well as the
        // delivered results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivers the dialog's answer to the screen that asked, with one granted result per
        // requested name.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, answer);
    }

    public static void idle() {
        // Runs only the main-thread work due by now. Delayed work waits until the clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The loop still runs until its deadline.
            Thread.currentThread().interrupt();
        }
    }
}
