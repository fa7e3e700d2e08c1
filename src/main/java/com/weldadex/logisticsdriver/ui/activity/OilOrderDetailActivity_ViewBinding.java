/*
 * Looks up OilOrderDetailActivity's twelve TextView fields by id in a root view and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * be set first. Each lookup is required, so a missing id or a view that is not a TextView fails
 * here, while binding, rather than later in getOilOrderDetailSuccess.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class OilOrderDetailActivity_ViewBinding implements Unbinder {
  private OilOrderDetailActivity target;

  @UiThread
  public OilOrderDetailActivity_ViewBinding(OilOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderDetailActivity_ViewBinding(OilOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the error raised when a lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOilName = Utils.findRequiredViewAsType(source, R.id.tvOilName, "field 'tvOilName'", TextView.class);
    target.tvOilNo = Utils.findRequiredViewAsType(source, R.id.tvOilNo, "field 'tvOilNo'", TextView.class);
    target.tvOilGun = Utils.findRequiredViewAsType(source, R.id.tvOilGun, "field 'tvOilGun'", TextView.class);
    target.tvGunPrice = Utils.findRequiredViewAsType(source, R.id.tvGunPrice, "field 'tvGunPrice'", TextView.class);
    target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tvPlatformPrice, "field 'tvPlatformPrice'", TextView.class);
    target.tvOilAmount = Utils.findRequiredViewAsType(source, R.id.tvOilAmount, "field 'tvOilAmount'", TextView.class);
    target.tvOilAmountPrice = Utils.findRequiredViewAsType(source, R.id.tvOilAmountPrice, "field 'tvOilAmountPrice'", TextView.class);
    target.tvOilRealPrice = Utils.findRequiredViewAsType(source, R.id.tvOilRealPrice, "field 'tvOilRealPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilOrderDetailActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields meets null, for example a getOilOrderDetailSuccess that
    // arrives late.
    target.tvTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvStatus = null;
    target.tvOilName = null;
    target.tvOilNo = null;
    target.tvOilGun = null;
    target.tvGunPrice = null;
    target.tvPlatformPrice = null;
    target.tvOilAmount = null;
    target.tvOilAmountPrice = null;
    target.tvOilRealPrice = null;
  }
}
