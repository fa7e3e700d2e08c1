/*
 * Connects WalletActivity to its layout. The constructor looks up ten views and stores them in the
 * activity's fields. It also registers click listeners on the withdrawal row, the bind-card row
 * and the details link, each forwarding to the matching activity method. The three clickable views
 * are kept here so unbind can remove their listeners after clearing the fields. Every lookup is
 * required, so construction must happen after the layout has been set.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View viewWithDrawal;
    private View viewBindingCard;
    private View viewDetail;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Defaults the search root to the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The row is both a bound field and a click target, so it is found once as a plain View,
        // cast for the field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_with_drawal, "field 'llWithDrawal' and method 'onWithDrawalClick'");
        target.llWithDrawal = Utils.castView(view, R.id.ll_with_drawal, "field 'llWithDrawal'", LinearLayout.class);
        viewWithDrawal = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs on the
        // main thread, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWithDrawalClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_binding_card, "field 'llBindingCard' and method 'onBindingCardClick'");
        target.llBindingCard = Utils.castView(view, R.id.ll_binding_card, "field 'llBindingCard'", LinearLayout.class);
        viewBindingCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindingCardClick(v);
            }
        });
        target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvBindCard = Utils.findRequiredViewAsType(source, R.id.tv_bind_card, "field 'tvBindCard'", TextView.class);
        target.ivBindCard = Utils.findRequiredViewAsType(source, R.id.iv_bind_card, "field 'ivBindCard'", ImageView.class);
        // The details link is only a click target and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onDetailClick'");
        viewDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDetailClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // Throws on a repeated unbind so a double teardown is noticed instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.llWithDrawal = null;
        target.llBindingCard = null;
        target.ivBank = null;
        target.tvBankName = null;
        target.tvCardNum = null;
        target.rlCard = null;
        target.rlContent = null;
        target.tvBindCard = null;
        target.ivBindCard = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listeners.
        viewWithDrawal.setOnClickListener(null);
        viewWithDrawal = null;
        viewBindingCard.setOnClickListener(null);
        viewBindingCard = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;
    }
}
