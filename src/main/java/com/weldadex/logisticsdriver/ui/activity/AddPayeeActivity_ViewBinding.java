/*
 * Connects AddPayeeActivity's layout to its fields and bind-button handler, and undoes that on
 * unbind. The constructor looks up the four input views and the btn_bind view under the given
 * root, which defaults to the window's decor view, and fails if any is missing. Clicks on btn_bind
 * are routed through a debouncing listener to onBindClick. unbind may run only once: it clears the
 * target reference, nulls the four fields and removes the click listener.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class AddPayeeActivity_ViewBinding implements Unbinder {
  private AddPayeeActivity target;

  private View bindButtonView;

  @UiThread
  public AddPayeeActivity_ViewBinding(AddPayeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayeeActivity_ViewBinding(final AddPayeeActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_idNum, "field 'etIdNum'", EditText.class);
    target.rgDefault = Utils.findRequiredViewAsType(source, R.id.rg_default, "field 'rgDefault'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onBindClick'");
    bindButtonView = view;
    // The debouncing listener keeps rapid repeated taps from each calling onBindClick and sending
    // addPayee more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etIdNum = null;
    target.rgDefault = null;

    // The button view is kept in a field only so its listener can be removed here, releasing the
    // reference to the activity.
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
  }
}
