/*
 * Looks up ModifyWayBillActivity's photo grids, weight fields, time and unit labels and unloading
 * section by id and assigns them to its fields. Clicks on the two time labels and the save view go
 * to the activity's handlers through debouncing listeners. Those three clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every assigned field and may run
 * only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.EmptyRecyclerView;

public class ModifyWayBillActivity_ViewBinding implements Unbinder {
    private ModifyWayBillActivity target;

    private View tvLoadTimeView;
    private View tvUnLoadTimeView;
    private View saveView;

    @UiThread
    public ModifyWayBillActivity_ViewBinding(ModifyWayBillActivity target) {
        // Binds against the window's decor view, so all ids are looked up within the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyWayBillActivity_ViewBinding(final ModifyWayBillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another type. The unloading
        // grid and section are bound even when the activity later hides them.
        target.rcViewLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcView_load_photos, "field 'rcViewLoadPhotos'", EmptyRecyclerView.class);
        target.rcViewUnLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcView_unload_photos, "field 'rcViewUnLoadPhotos'", EmptyRecyclerView.class);
        target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.et_load_weight, "field 'etLoadWeight'", EditText.class);
        target.etUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.et_unLoad_weight, "field 'etUnLoadWeight'", EditText.class);

        // One lookup serves both the tvLoadTime field and its click handler; the view is also kept
        // so unbind can remove its listener.
        View tvView = Utils.findRequiredView(source, R.id.tv_load_time, "field 'tvLoadTime' and method 'onLoadTimeClick'");
        target.tvLoadTime = Utils.castView(tvView, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        tvLoadTimeView = tvView;
        // The debouncing listener drops a click that arrives while the previous one is still being
        // handled, so a quick double tap calls onLoadTimeClick only once.
        tvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoadTimeClick(view);
            }
        });

        // tvView is reused here; tvLoadTimeView already holds the previous view, so reassigning
        // the local loses nothing.
        tvView = Utils.findRequiredView(source, R.id.tv_unLoad_time, "field 'tvUnLoadTime' and method 'onUnLoadTimeClick'");
        target.tvUnLoadTime = Utils.castView(tvView, R.id.tv_unLoad_time, "field 'tvUnLoadTime'", TextView.class);
        tvUnLoadTimeView = tvView;
        tvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUnLoadTimeClick(view);
            }
        });

        target.tvLoadUnit = Utils.findRequiredViewAsType(source, R.id.tv_load_unit, "field 'tvLoadUnit'", TextView.class);
        target.tvUnLoadUnit = Utils.findRequiredViewAsType(source, R.id.tv_unLoad_unit, "field 'tvUnLoadUnit'", TextView.class);
        target.tvUnLoadTitle = Utils.findRequiredViewAsType(source, R.id.tv_unLoad_title, "field 'tvUnLoadTitle'", TextView.class);
        target.llUnLoadMsg = Utils.findRequiredViewAsType(source, R.id.ll_unLoad_msg, "field 'llUnLoadMsg'", LinearLayout.class);

        // Bound only for its click; the activity has no field for the save view.
        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyWayBillActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of nulling
        // the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcViewLoadPhotos = null;
        target.rcViewUnLoadPhotos = null;
        target.etLoadWeight = null;
        target.etUnLoadWeight = null;
        target.tvLoadTime = null;
        target.tvUnLoadTime = null;
        target.tvLoadUnit = null;
        target.tvUnLoadUnit = null;
        target.tvUnLoadTitle = null;
        target.llUnLoadMsg = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes, which capture target.
        tvLoadTimeView.setOnClickListener(null);
        tvLoadTimeView = null;
        tvUnLoadTimeView.setOnClickListener(null);
        tvUnLoadTimeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
