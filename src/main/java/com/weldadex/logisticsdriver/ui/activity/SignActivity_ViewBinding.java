/*
 * Binds SignActivity's agreement checkbox and document reader view, and sends taps on tvSign to
 * onSignClick through a debouncing listener, so a fast double tap reaches onSignClick once. The
 * sign view is kept for unbind, which detaches its listener and nulls both fields. Calling unbind
 * twice throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131297313;

  /**
   * Uses the decor view as the root, so cbAgreement, mDocumentReaderView and tvSign must all be
   * present, or construction throws.
   */
  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.mDocumentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
    view = Utils.findRequiredView(source, R.id.tvSign, "method 'onSignClick'");
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgreement = null;
    // SignActivity may already have nulled mDocumentReaderView in signSuccess; assigning null
    // again has no further effect.
    target.mDocumentReaderView = null;

    view2131297313.setOnClickListener(null);
    view2131297313 = null;
  }
}
