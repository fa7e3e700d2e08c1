/*
 * Connects OpenBankActivity's three view fields to views in its layout and later clears them. The
 * constructors look each view up by id, check its type and assign it. unbind nulls the fields, and
 * it may run only once.
 */
package com.weldadex.bankselect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.weldadex.bankselect.sortlistview.SideBar;

/**
 * Binds the bank list, the letter dialog and the letter bar to OpenBankActivity.
 */
public class OpenBankActivity_ViewBinding implements Unbinder {
  private OpenBankActivity target;

  @UiThread
  public OpenBankActivity_ViewBinding(OpenBankActivity target) {
    // The one-argument form searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBankActivity_ViewBinding(OpenBankActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rcBank = Utils.findRequiredViewAsType(source, R.id.rc_bank, "field 'rcBank'", EmptyRecyclerView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.catalog_dialog, "field 'mDialog'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBankActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.rcBank = null;
    target.mDialog = null;
    target.mSidrbar = null;
  }
}
