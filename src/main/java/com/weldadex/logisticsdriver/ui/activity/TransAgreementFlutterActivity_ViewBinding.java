/*
 * Binds the llContainer field of TransAgreementFlutterActivity to the LinearLayout with id
 * ll_container and nulls it on unbind. The single-argument constructor looks in the window's decor
 * view, and unbind may be called only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class TransAgreementFlutterActivity_ViewBinding implements Unbinder {
    private TransAgreementFlutterActivity target;

    @UiThread
    public TransAgreementFlutterActivity_ViewBinding(TransAgreementFlutterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransAgreementFlutterActivity_ViewBinding(TransAgreementFlutterActivity target, View source) {
        this.target = target;

        // Throws if ll_container is absent or is not a LinearLayout; the field name appears in the
        // message.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransAgreementFlutterActivity target = this.target;
        // A null target means unbind already ran, because the target is cleared just below on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
    }
}
