/*
 * Finds the three rows of AccountActivity and gives each a debounced click listener that calls the
 * matching handler on the activity. The rows are also kept here so unbind can detach the
 * listeners, and unbind may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View delAccountView;

  private View findPwdView;

  private View modifyPwdView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The window's decor view is the root, so the ids are looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onModifyPwdClick'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyPwdClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_pwd, "method 'onFindPwdClick'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindPwdClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del_account, "method 'onDelAccountClick'");
    delAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelAccountClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second call fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the activity.
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    delAccountView.setOnClickListener(null);
    delAccountView = null;
  }
}
