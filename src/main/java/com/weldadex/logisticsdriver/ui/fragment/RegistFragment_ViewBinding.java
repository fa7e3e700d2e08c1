/*
 * Assigns RegistFragment's eight view fields from the inflated layout and hooks six views to its
 * click handlers. Each listener is a Butter Knife debouncing listener that forwards the view to
 * the matching fragment method. Three of the clickable views are also fields (the code label and
 * the two eye icons), and three are click-only (register, to-login and agreement). unbind clears
 * every field and listener, and it can succeed only once.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class RegistFragment_ViewBinding implements Unbinder {
  private RegistFragment target;

  /**
   * These six view references exist only so unbind can remove the listeners. The three click-only
   * buttons have no fragment field, so these are the only handles to them.
   */
  private View viewCheckCode;

  private View viewPwdShow;

  private View viewPwdShowRepeat;

  private View viewRegist;

  private View viewToLogin;

  private View viewAgreement;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the method, so the error can point to either binding.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onCheckCodeClick'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    viewCheckCode = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the previous tap's
    // re-enable has been posted and run, so a double tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckCodeClick(v);
      }
    });
    // Fields with no click handler are looked up and cast in a single call.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdRepeat = Utils.findRequiredViewAsType(source, R.id.et_pwd_repeat, "field 'etPwdRepeat'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'ivPwdShow' and method 'onPwdShowClick'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    viewPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPwdShowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_show_repeat, "field 'ivPwdShowRepeat' and method 'onPwdShowRepeatClick'");
    target.ivPwdShowRepeat = Utils.castView(view, R.id.iv_pwd_show_repeat, "field 'ivPwdShowRepeat'", ImageView.class);
    viewPwdShowRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPwdShowRepeatClick(v);
      }
    });
    // The register button binds only a method, so there is no castView and no fragment field, only
    // the listener.
    view = Utils.findRequiredView(source, R.id.regist_btn, "method 'onRegistClick'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegistClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login_btn, "method 'onToLoginClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToLoginClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreementClick'");
    viewAgreement = view;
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
    RegistFragment target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCode = null;
    target.cbAgreement = null;
    target.etUserName = null;
    target.etPwd = null;
    target.etPwdRepeat = null;
    target.etCheckCode = null;
    target.ivPwdShow = null;
    target.ivPwdShowRepeat = null;

    // Removing each listener drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    viewCheckCode.setOnClickListener(null);
    viewCheckCode = null;
    viewPwdShow.setOnClickListener(null);
    viewPwdShow = null;
    viewPwdShowRepeat.setOnClickListener(null);
    viewPwdShowRepeat = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
