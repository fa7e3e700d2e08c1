package com.valsavan.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valsavan.base.app.App;

import java.util.regex.Pattern;

public class AppUtils {

    /** Mainland mobile numbers: 11 digits starting with 1 and 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isApkInDebug(Context context) {
        // True when the installed build is marked debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The installed app's version code, 0 when it can't be read. */
    public static int getVerCode() {
        try {
            return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isMobile(String number) {
        // null is not a mobile number.
        return number != null && MOBILE.matcher(number).matches();
    }

    /** Density-independent pixels to whole pixels on this screen, rounded. */
    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive values. At density 2.75, 10 dp is 27.5 and gives 28.
        return (int) (dp * App.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The width of the activity's window in pixels. */
    public static int getWindowWidth(Activity activity) {
        return activity.getWindow().getDecorView().getResources().getDisplayMetrics().widthPixels;
    }
}
