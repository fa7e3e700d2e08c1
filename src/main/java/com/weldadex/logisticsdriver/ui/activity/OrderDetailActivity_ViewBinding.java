/*
 * Binds OrderDetailActivity to its layout. The constructor finds each required view by id under a
 * root view, stores it in the matching activity field, and routes clicks on tv_agreement to
 * onAgreementClick. unbind undoes this by clearing the target, every bound field and the click
 * listener. It may run only once, and a second call throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.EmptyRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View agreementView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so the layout must match every field listed here.
    target.tvCityStart = Utils.findRequiredViewAsType(source, R.id.tv_city_start, "field 'tvCityStart'", TextView.class);
    target.tvAreaStart = Utils.findRequiredViewAsType(source, R.id.tv_area_start, "field 'tvAreaStart'", TextView.class);
    target.tvCityEnd = Utils.findRequiredViewAsType(source, R.id.tv_city_end, "field 'tvCityEnd'", TextView.class);
    target.tvAreaEnd = Utils.findRequiredViewAsType(source, R.id.tv_area_end, "field 'tvAreaEnd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tv_rec_address, "field 'tvRecAddress'", TextView.class);
    target.tvLodingPrice = Utils.findRequiredViewAsType(source, R.id.tv_loading_price, "field 'tvLodingPrice'", TextView.class);
    target.tvUploadPrice = Utils.findRequiredViewAsType(source, R.id.tv_upload_price, "field 'tvUploadPrice'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvRationalDamage = Utils.findRequiredViewAsType(source, R.id.tv_rational_damage, "field 'tvRationalDamage'", TextView.class);
    target.tvRealCargo = Utils.findRequiredViewAsType(source, R.id.tv_real_cargo, "field 'tvRealCargo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAcceptResult = Utils.findRequiredViewAsType(source, R.id.tv_accept_result, "field 'tvAcceptResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSettleNum = Utils.findRequiredViewAsType(source, R.id.tv_settle_num, "field 'tvSettleNum'", TextView.class);
    target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rc_view_loading, "field 'rcViewLoading'", EmptyRecyclerView.class);
    target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rc_view_unload, "field 'rcViewUnload'", EmptyRecyclerView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.rlRationalCargo = Utils.findRequiredViewAsType(source, R.id.rl_rational_cargo, "field 'rlRationalCargo'", RelativeLayout.class);
    target.rlTransAgreement = Utils.findRequiredViewAsType(source, R.id.rl_trans_agreement, "field 'rlTransAgreement'", RelativeLayout.class);
    // The description names the method, so a missing tv_agreement is reported against
    // onAgreementClick.
    View view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreementClick'");
    agreementView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens the agreement screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // nulling the fields again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.tvCityStart = null;
    target.tvAreaStart = null;
    target.tvCityEnd = null;
    target.tvAreaEnd = null;
    target.tvStatus = null;
    target.tvUpdateTime = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvLodingPrice = null;
    target.tvUploadPrice = null;
    target.tvPlateNum = null;
    target.tvDriver = null;
    target.tvGoodsName = null;
    target.tvLoading = null;
    target.tvUpload = null;
    target.tvRationalDamage = null;
    target.tvRealCargo = null;
    target.tvPrice = null;
    target.tvAcceptResult = null;
    target.tvRemark = null;
    target.tvSettleNum = null;
    target.rcViewLoading = null;
    target.rcViewUnload = null;
    target.tvOrderId = null;
    target.rlRationalCargo = null;
    target.rlTransAgreement = null;

    // The listener holds the target, so it is detached before agreementView is dropped.
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
