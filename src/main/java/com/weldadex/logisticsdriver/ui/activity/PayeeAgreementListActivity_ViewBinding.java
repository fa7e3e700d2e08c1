/*
 * Binds the two agreement rows of PayeeAgreementListActivity to its fields and sends their clicks
 * to onAgreement1Click and onAgreement2Click. The constructor does the binding and unbind reverses
 * it, after which this binding cannot be used again.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class PayeeAgreementListActivity_ViewBinding implements Unbinder {
  private PayeeAgreementListActivity target;

  private View rlAgreement1View;

  private View rlAgreement2View;

  @UiThread
  public PayeeAgreementListActivity_ViewBinding(PayeeAgreementListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeAgreementListActivity_ViewBinding(final PayeeAgreementListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_agreement1, "field 'rlAgreement1' and method 'onAgreement1Click'");
    target.rlAgreement1 = Utils.castView(view, R.id.rl_agreement1, "field 'rlAgreement1'", RelativeLayout.class);
    rlAgreement1View = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not reach
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement2, "field 'rlAgreement2' and method 'onAgreement2Click'");
    target.rlAgreement2 = Utils.castView(view, R.id.rl_agreement2, "field 'rlAgreement2'", RelativeLayout.class);
    rlAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreement2Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeAgreementListActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAgreement1 = null;
    target.rlAgreement2 = null;

    rlAgreement1View.setOnClickListener(null);
    rlAgreement1View = null;
    rlAgreement2View.setOnClickListener(null);
    rlAgreement2View = null;
  }
}
