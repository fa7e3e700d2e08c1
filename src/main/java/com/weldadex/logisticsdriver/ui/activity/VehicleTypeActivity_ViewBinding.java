/*
 * Connects VehicleTypeActivity to its inflated layout. The constructor looks up the list view and
 * stores it in the activity, then wires the save button to onConfirmClick. unbind reverses both
 * steps so the activity no longer holds views after teardown.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.EmptyRecyclerView;

public class VehicleTypeActivity_ViewBinding implements Unbinder {
    private VehicleTypeActivity target;

    private View viewConfirm;

    @UiThread
    public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleTypeActivity_ViewBinding(final VehicleTypeActivity target, View source) {
        this.target = target;

        View view;
        target.rcTypes = Utils.findRequiredViewAsType(source, R.id.rc_types, "field 'rcTypes'", EmptyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onConfirmClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleTypeActivity target = this.target;
        // A second unbind call fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcTypes = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
