/*
 * Finds reader_view under the activity's decor view, or under a given root, and stores it in
 * mDocumentReaderView. It throws if the view is missing or is not a FileReaderView. unbind clears
 * the field and may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.weldadex.logisticsdriver.R;

public class PayeeAgreementActivity_ViewBinding implements Unbinder {
  private PayeeAgreementActivity target;

  @UiThread
  public PayeeAgreementActivity_ViewBinding(PayeeAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeAgreementActivity_ViewBinding(PayeeAgreementActivity target, View source) {
    this.target = target;

    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.reader_view, "field 'mDocumentReaderView'", FileReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeAgreementActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
  }
}
