/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it into the fragment's field and routes clicks on eleven views to the matching handlers.
 * It keeps those eleven views so that unbind can detach their listeners. A missing id or a view of
 * the wrong type raises an exception whose message names the field or method. unbind nulls every
 * field and listener, and a second call throws.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.ProgressImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private MeFragment target;

  /**
   * Every view with a click handler is kept here, including ones with no fragment field, so unbind
   * can remove its listener.
   */
  private View avatarView;

  private View walletView;

  private View signView;

  private View authView;

  private View payeeView;

  private View carsView;

  private View faceAuthView;

  private View feedbackView;

  private View safeView;

  private View oilView;

  private View logoutView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, and it is used in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ProgressImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // been released on the main thread, so a quick double tap reaches onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onWalletClick'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalletClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDriverLicenseHint = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_hint, "field 'tvDriverLicenseHint'", TextView.class);
    target.tvOilBalance = Utils.findRequiredViewAsType(source, R.id.tv_oil_balance, "field 'tvOilBalance'", TextView.class);
    target.tvLngBalance = Utils.findRequiredViewAsType(source, R.id.tv_lng_balance, "field 'tvLngBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onSignClick'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignClick(v);
      }
    });
    // lineSign is bound as a plain View, so no cast to a narrower type is checked.
    target.lineSign = Utils.findRequiredView(source, R.id.line_sign, "field 'lineSign'");
    // ll_auth has a handler but no field in the fragment, so only its view is stored, for removing
    // the listener later.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onAuthClick'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payee, "method 'onPayeeClick'");
    payeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayeeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cars, "method 'onCarsClick'");
    carsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_auth, "method 'onFaceAuthClick'");
    faceAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaceAuthClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe, "method 'onSafeClick'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSafeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil, "method 'onOilClick'");
    oilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOilClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBalance = null;
    target.tvIncome = null;
    target.tvCarsNum = null;
    target.llMoney = null;
    target.rlWallet = null;
    target.tvStatus = null;
    target.tvDriverLicenseHint = null;
    target.tvOilBalance = null;
    target.tvLngBalance = null;
    target.rlSign = null;
    target.lineSign = null;

    // Each listener is removed before its reference is cleared, so the old views stop holding
    // anonymous listeners that capture the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    signView.setOnClickListener(null);
    signView = null;
    authView.setOnClickListener(null);
    authView = null;
    payeeView.setOnClickListener(null);
    payeeView = null;
    carsView.setOnClickListener(null);
    carsView = null;
    faceAuthView.setOnClickListener(null);
    faceAuthView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    oilView.setOnClickListener(null);
    oilView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
