/*
 * Looks up OilPayActivity's seven TextView fields by id and sets a click listener on the tvPay
 * view that calls onPayClick; unbind reverses both. The activity has no field for tvPay, so it is
 * kept in payView only so unbind can remove the listener. The debouncing listener ignores repeat
 * taps that come in quick succession, which keeps a double tap from opening two confirmation
 * dialogs.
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

public class OilPayActivity_ViewBinding implements Unbinder {
  private OilPayActivity target;

  private View payView;

  @UiThread
  public OilPayActivity_ViewBinding(OilPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilPayActivity_ViewBinding(final OilPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOilNum = Utils.findRequiredViewAsType(source, R.id.tvOilNum, "field 'tvOilNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDisCountPrice = Utils.findRequiredViewAsType(source, R.id.tvDisCountPrice, "field 'tvDisCountPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // tvPay is required; the quoted method name only appears in the error message when the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onPayClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOilNum = null;
    target.tvPrice = null;
    target.tvDisCountPrice = null;
    target.tvRealPrice = null;
    target.tvPayPrice = null;
    target.tvBalance = null;

    // Removing the listener drops its reference to the activity before payView is cleared.
    payView.setOnClickListener(null);
    payView = null;
  }
}
