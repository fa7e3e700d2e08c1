/*
 * Binds TransAgreementActivity's document reader field to the view with id document_reader_view
 * and clears it again on unbind. The one-argument constructor searches the window's decor view. A
 * second unbind throws, because the stored target is nulled the first time.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.weldadex.logisticsdriver.R;

public class TransAgreementActivity_ViewBinding implements Unbinder {
  private TransAgreementActivity target;

  @UiThread public TransAgreementActivity_ViewBinding(TransAgreementActivity target) {
    // Searching the decor view makes the lookup cover the whole window, not just the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransAgreementActivity_ViewBinding(TransAgreementActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a FileReaderView, so a layout
    // mismatch surfaces at bind time.
    target.mDocumentReaderView =
        Utils.findRequiredViewAsType(source, R.id.document_reader_view, "field 'mDocumentReaderView'",
            FileReaderView.class);
  }

  @Override @CallSuper public void unbind() {
    TransAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
  }
}
