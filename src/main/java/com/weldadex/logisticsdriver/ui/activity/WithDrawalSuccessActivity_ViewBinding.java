/*
 * Connects WithDrawalSuccessActivity to its layout by storing the result text view and routing
 * debounced confirm-button clicks to onConfirmClick; unbind undoes both and fails if called twice.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class WithDrawalSuccessActivity_ViewBinding implements Unbinder {
    private WithDrawalSuccessActivity target;

    private View viewConfirm;

    @UiThread
    public WithDrawalSuccessActivity_ViewBinding(WithDrawalSuccessActivity target) {
        // Convenience constructor that searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawalSuccessActivity_ViewBinding(final WithDrawalSuccessActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view makes binding throw here rather than fail later on use.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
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
        WithDrawalSuccessActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;

        // Removes the click listener so the button no longer holds the activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
