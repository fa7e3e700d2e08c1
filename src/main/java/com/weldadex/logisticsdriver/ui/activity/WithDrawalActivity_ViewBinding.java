/*
 * Connects WithDrawalActivity to its layout. Six required views are stored in the activity's
 * fields, and the confirm button forwards debounced clicks to onConfirmClick. unbind clears those
 * fields and the button's listener, and may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class WithDrawalActivity_ViewBinding implements Unbinder {
    private WithDrawalActivity target;

    private View viewConfirm;

    @UiThread
    public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
        // Binds against the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.tvUserable = Utils.findRequiredViewAsType(source, R.id.tv_userable, "field 'tvUserable'", TextView.class);
        target.etWithDrawal = Utils.findRequiredViewAsType(source, R.id.et_withdrawal, "field 'etWithDrawal'", EditText.class);
        // The confirm button is kept only in viewConfirm, so unbind can detach its listener.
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
        WithDrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.llContent = null;
        target.ivBank = null;
        target.tvBankName = null;
        target.tvCardNum = null;
        target.tvUserable = null;
        target.etWithDrawal = null;

        // Detaching the listener drops the listener's reference to the activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
