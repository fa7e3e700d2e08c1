/*
 * Connects PayeeActivity's bound view fields and its onConfirmClick handler to views found under a
 * root view, and undoes that on unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup throws if the view is missing or has the wrong type. unbind may run
 * only once, because a second call finds target cleared and throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.EmptyRecyclerView;

public class PayeeActivity_ViewBinding implements Unbinder {
  private PayeeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the text_action view.
   */
  private View view2131297158;

  @UiThread
  public PayeeActivity_ViewBinding(PayeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeActivity_ViewBinding(final PayeeActivity target, View source) {
    this.target = target;

    View view;
    target.rcPayees = Utils.findRequiredViewAsType(source, R.id.rc_payees, "field 'rcPayees'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_action, "method 'onConfirmClick'");
    view2131297158 = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls onConfirmClick.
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
    PayeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPayees = null;
    target.llEmpty = null;
    target.rlContent = null;

    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
