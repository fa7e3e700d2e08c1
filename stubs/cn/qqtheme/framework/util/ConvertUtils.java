// Stand-in for AndroidPicker (not served by the package registry): only the members this app calls.
// Converts dp to pixels with the display density.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Returns dpValue in pixels for the context's display density, rounded to the nearest pixel. */
    public static int toPx(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
