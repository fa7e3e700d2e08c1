// Stand-in for EasyPopup (not served by the package registry): only the members this app calls.
// A PopupWindow on an inflated layout that dims a given view while it shows.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow window = new PopupWindow();
    private boolean dimEnabled;
    private float dimValue = 0.7f;
    private int dimColor = 0xFF000000;
    private ViewGroup dimView;
    private ColorDrawable dim;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        window.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        window.setWidth(width);
        window.setHeight(height);
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        window.setAnimationStyle(style);
        return this;
    }

    /** Whether it takes focus and closes on a touch outside. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(true);
        window.setOutsideTouchable(enable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup view) {
        dimView = view;
        return this;
    }

    /** Readies the dim: the dim view's overlay is darkened while the pop-up shows. */
    public EasyPopup apply() {
        if (dimEnabled && dimView != null) {
            dim = new ColorDrawable(dimColor);
            dim.setAlpha((int) (255 * dimValue));
            window.setOnDismissListener(() -> dimView.getOverlay().remove(dim));
        }
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return window.getContentView().findViewById(id);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dim != null) {
            ViewGroupOverlay overlay = dimView.getOverlay();
            dim.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
            overlay.add(dim);
        }
        window.showAtLocation(parent, gravity, x, y);
    }
}
