/*
 * Binds LoginFragment's three fields to views found by id in its inflated layout. It also routes
 * clicks on four views to the fragment's handlers through debouncing listeners. The login,
 * register and forgot-password views are looked up only for their clicks, not stored as fields.
 * unbind nulls the fields, detaches every listener, and may run only once.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private LoginFragment target;

  /**
   * Each stored click view is kept only so unbind can detach its listener.
   */
  private View pwdShowView;

  private View forgetPwdView;

  private View loginClickView;

  private View registNewView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the ivPwdShow field and its onPwdShowClick handler.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'ivPwdShow' and method 'onPwdShowClick'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    pwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPwdShowClick(v);
      }
    });
    // findRequiredViewAsType fails, quoting the given description, when the id is missing from the
    // layout or the view has another type.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // tv_login has no field on the fragment, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLoginClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_new, "method 'onRegistNewClick'");
    registNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegistNewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onForgetPwdClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPwdClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPwdShow = null;
    target.etUserName = null;
    target.etPwd = null;

    // Detaching all four listeners drops their references to the fragment.
    pwdShowView.setOnClickListener(null);
    pwdShowView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registNewView.setOnClickListener(null);
    registNewView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
