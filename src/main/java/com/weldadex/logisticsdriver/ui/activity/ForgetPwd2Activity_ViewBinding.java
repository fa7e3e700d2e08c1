/*
 * Binds ForgetPwd2Activity's two password fields by view id and routes save-button clicks to
 * onSaveClick. unbind reverses these bindings.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwd2Activity_ViewBinding implements Unbinder {
  private ForgetPwd2Activity target;

  private View saveClickView;

  @UiThread
  public ForgetPwd2Activity_ViewBinding(ForgetPwd2Activity target) {
    // The decor view is the search root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwd2Activity_ViewBinding(final ForgetPwd2Activity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw, naming the field, if the id is absent or the view is not an EditText.
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.etNewPwdRepeat, "field 'etNewPwdRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    saveClickView = view;
    // Debouncing stops a double tap from calling setPwd twice for one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwd2Activity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.etNewPwdRepeat = null;

    // Dropping the listener releases the save view's hold on the activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
