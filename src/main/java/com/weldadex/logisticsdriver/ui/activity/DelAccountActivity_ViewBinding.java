/*
 * Connects the tvDelAccount view of DelAccountActivity to onDelAccountClick through a debounced
 * listener. The view is kept so that unbind can detach that listener.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DelAccountActivity_ViewBinding implements Unbinder {
    private DelAccountActivity target;

    private View delAccountView;

    @UiThread
    public DelAccountActivity_ViewBinding(DelAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
        this.target = target;

        View view;
        // No field of the activity receives this view; it is found only so the click listener can
        // be attached.
        view = Utils.findRequiredView(source, R.id.tvDelAccount, "method 'onDelAccountClick'");
        delAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelAccountClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the first unbind works; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        delAccountView.setOnClickListener(null);
        delAccountView = null;
    }
}
