/*
 * Connects AgreementActivity's rcView field to the rcView view in the window, and clears it again
 * on unbind. Building the binding fails with an exception if the view is missing or is not an
 * EmptyRecyclerView.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;

/**
 * 知情同意书页面的视图绑定
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
  }
}
