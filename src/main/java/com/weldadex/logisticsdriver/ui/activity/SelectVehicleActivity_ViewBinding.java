/*
 * Binds SelectVehicleActivity's rcVehicles list and llEmpty container and sends taps on tvConfirm
 * to onConfirmClick through a debouncing listener. The confirm view is kept so unbind can remove
 * its listener, and unbind also nulls the two fields. A second unbind throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;

public class SelectVehicleActivity_ViewBinding implements Unbinder {
  private SelectVehicleActivity target;

  private View view2131297158;

  /**
   * Looks up views under the decor view, so all three ids must be present in the activity's
   * window, or construction throws.
   */
  @UiThread
  public SelectVehicleActivity_ViewBinding(SelectVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVehicleActivity_ViewBinding(final SelectVehicleActivity target, View source) {
    this.target = target;

    View view;
    // rcVehicles must be an EmptyRecyclerView and llEmpty a LinearLayout; a different view class
    // under either id makes the type check throw.
    target.rcVehicles = Utils.findRequiredViewAsType(source, R.id.rcVehicles, "field 'rcVehicles'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehicleActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on a view
    // field already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcVehicles = null;
    target.llEmpty = null;

    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
