/*
 * Connects CapitalActivity's view fields and click handlers to its layout. The constructor looks
 * up each view by id under source, casts it and stores it in the activity. It also gives the two
 * date labels debounced listeners that call onDateStartClick and onDateEndClick. unbind undoes all
 * of this once, and a second call throws. The one-argument constructor uses the window's decor
 * view as the search root.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;

public class CapitalActivity_ViewBinding implements Unbinder {
    private CapitalActivity target;

    /**
     * These are kept only so that unbind can detach the click listeners from the two views.
     */
    private View dateStartView;
    private View dateEndView;

    @UiThread
    public CapitalActivity_ViewBinding(CapitalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapitalActivity_ViewBinding(final CapitalActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the error raised when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tvDateStart, "field 'tvDateStart' and method 'onDateStartClick'");
        target.tvDateStart = Utils.castView(view, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
        dateStartView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one
        // calendar.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateStartClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDateEnd, "field 'tvDateEnd' and method 'onDateEndClick'");
        target.tvDateEnd = Utils.castView(view, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
        dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateEndClick(p0);
            }
        });
        // These three views are stored without listeners; a missing id stops the constructor with
        // an error naming the field.
        target.rcDetails = Utils.findRequiredViewAsType(source, R.id.rcDetails, "field 'rcDetails'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, so the binding no
        // longer holds the activity.
        CapitalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.rcDetails = null;
        target.refreshLayout = null;
        target.llEmpty = null;

        // Listeners are removed through the views kept here, because the matching activity fields
        // were nulled just above.
        dateStartView.setOnClickListener(null);
        dateStartView = null;
        dateEndView.setOnClickListener(null);
        dateEndView = null;
    }
}
