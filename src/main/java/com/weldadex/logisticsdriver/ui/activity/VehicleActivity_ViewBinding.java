/*
 * Binds VehicleActivity's recycler, empty-state layout and refresh layout by id, and nulls all
 * three on unbind. The one-argument constructor searches the window's decor view. The stored
 * target is cleared on the first unbind, so a second call throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;

public class VehicleActivity_ViewBinding implements Unbinder {
  private VehicleActivity target;

  @UiThread public VehicleActivity_ViewBinding(VehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public VehicleActivity_ViewBinding(VehicleActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type, naming the field in
    // the message.
    target.rcCars =
        Utils.findRequiredViewAsType(source, R.id.rc_cars, "field 'rcCars'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // RefreshLayout is an interface type, so the lookup succeeds when the view with this id
    // implements it.
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override @CallSuper public void unbind() {
    VehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.rcCars = null;
    target.llEmpty = null;
    target.refreshLayout = null;
  }
}
