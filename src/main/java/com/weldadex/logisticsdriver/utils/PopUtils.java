/*
 * Builds pop-up windows in code rather than from layouts. A choice list is a white vertical column
 * of rows (optional picture, optional title, one row per item, then Cancel) shown at the bottom of
 * the screen; picking a row closes it and reports the row's text. A photo pop-up fills the screen
 * and closes on a tap. Rows share one helper for padding, centring and colour.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldadex.logisticsdriver.R;

import java.util.List;

/**
 * Pop-ups: a list of choices at the bottom of the screen, with an optional title and Cancel; a
 * photo over the whole screen.
 */
public class PopUtils {

    /**
     * Receives the text of the tapped row, after the pop-up has already closed.
     */
    public interface OnPopItemClickListener {
        void onItemClick(String itemName);
    }

    public void showBottomPops(Activity activity, List<String> items, String title, View anchor, ViewGroup root,
                               final OnPopItemClickListener listener) {
        // The same list with no picture above it.
        showBottomPops(activity, items, title, anchor, root, null, listener);
    }

    /** As above, with topView (a sample picture) over the choices when it isn't null. */
    public void showBottomPops(Activity activity, List<String> items, String title, View anchor, ViewGroup root,
                               View topView, final OnPopItemClickListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (topView != null) {
            content.addView(topView);
        }
        // Focusable, so the pop-up takes key input and the back key closes it.
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The title row has no click listener, so tapping it neither closes the pop-up nor reports
        // anything.
        if (title != null) {
            content.addView(row(activity, title, R.color.text_hint));
        }
        // Each row closes the pop-up before calling the listener, so the listener may open another
        // one. Equal strings give rows that report the same text.
        for (final String item : items) {
            TextView row = row(activity, item, R.color.text_main);
            row.setOnClickListener(v -> {
                pop.dismiss();
                listener.onItemClick(item);
            });
            content.addView(row);
        }
        // Cancel is always the last row and only closes the pop-up.
        TextView cancel = row(activity, activity.getString(R.string.cancel), R.color.colorPrimary);
        cancel.setOnClickListener(v -> pop.dismiss());
        content.addView(cancel);
        // A transparent background lets the window handle touches outside it and close on them,
        // while the white content stays visible.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The anchor only supplies the window to attach to; the pop-up always sits at the bottom
        // of the screen.
        pop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** The picture at path (a server path or URL) over the whole screen; a tap closes it. */
    public void showPhotoPop(Activity activity, String path) {
        ImageView photo = new ImageView(activity);
        photo.setBackgroundColor(Color.BLACK);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final PopupWindow pop = new PopupWindow(photo, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A tap anywhere on the photo closes it.
        photo.setOnClickListener(v -> pop.dismiss());
        ImageLoadUtil.load(path, photo);
        // The decor view supplies the activity's window to attach the full-screen pop-up to.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static TextView row(Activity activity, String text, int color) {
        TextView row = new TextView(activity);
        // 16dp turned into pixels; at density 2.0 this is 32px on every side.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        // color is a resource id, read through the activity's resources.
        row.setTextColor(activity.getResources().getColor(color));
        return row;
    }
}
