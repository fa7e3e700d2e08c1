/*
 * Wires the order-taking screen's views to RecOrderActivity. The constructor looks up each view by
 * id under the given root and stores the TextViews and the RelativeLayout in the activity's
 * fields. It then attaches click listeners that call the activity's handlers. Three views
 * (tvVehicle, tvVehicleHint, ivVehicleArrow) all lead to onVehicleClick, so a tap anywhere on the
 * vehicle row reaches the same handler, and tvConfirm leads to onConfirmClick. The four clicked
 * views are also kept in this object's own fields so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null value here is what marks the binding as
   * already released.
   */
  private RecOrderActivity target;

  /**
   * Each of these four View fields keeps one clicked view so unbind can remove its listener; the
   * listeners capture target, so a listener left attached would keep the activity reachable from
   * the view.
   */
  private View view2131297353;

  private View view2131296673;

  private View view2131297352;

  private View view2131297158;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public RecOrderActivity_ViewBinding(RecOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecOrderActivity_ViewBinding(final RecOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view is not of the given class, so a layout change that drops or retypes one of these
    // views fails at startup rather than later with a null.
    target.tvCityStart = Utils.findRequiredViewAsType(source, R.id.tvCityStart, "field 'tvCityStart'", TextView.class);
    target.tvAreaStart = Utils.findRequiredViewAsType(source, R.id.tvAreaStart, "field 'tvAreaStart'", TextView.class);
    target.tvCityEnd = Utils.findRequiredViewAsType(source, R.id.tvCityEnd, "field 'tvCityEnd'", TextView.class);
    target.tvAreaEnd = Utils.findRequiredViewAsType(source, R.id.tvAreaEnd, "field 'tvAreaEnd'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tvCargo, "field 'tvCargo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLoadPrice = Utils.findRequiredViewAsType(source, R.id.tvLoadPrice, "field 'tvLoadPrice'", TextView.class);
    target.tvUnLoadPrice = Utils.findRequiredViewAsType(source, R.id.tvUnLoadPrice, "field 'tvUnLoadPrice'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // tvVehicle is both a field and a click target, so it is found once as a plain View, cast into
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tvVehicle, "field 'tvVehicle' and method 'onVehicleClick'");
    target.tvVehicle = Utils.castView(view, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    view2131297352 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // looper has run, so a rapid double tap reaches onVehicleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
    target.rlRationalCargo = Utils.findRequiredViewAsType(source, R.id.rlRationalCargo, "field 'rlRationalCargo'", RelativeLayout.class);
    // tvVehicleHint and ivVehicleArrow have no fields on the activity; they serve only as extra
    // tap targets, and the handler receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.tvVehicleHint, "method 'onVehicleClick'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVehicleArrow, "method 'onVehicleClick'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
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
    // Copying target to a local first lets the method clear the shared field before nulling the
    // activity's views, so a second call fails on the check below.
    RecOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views of a released layout; activity
    // code that reads them after unbind sees null.
    target.tvCityStart = null;
    target.tvAreaStart = null;
    target.tvCityEnd = null;
    target.tvAreaEnd = null;
    target.tvGoodName = null;
    target.tvCargo = null;
    target.tvPrice = null;
    target.tvLoadPrice = null;
    target.tvUnLoadPrice = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvUpdateTime = null;
    target.tvStatus = null;
    target.tvVehicle = null;
    target.rlRationalCargo = null;

    // After the listeners are removed, taps on these views no longer call into the activity.
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
