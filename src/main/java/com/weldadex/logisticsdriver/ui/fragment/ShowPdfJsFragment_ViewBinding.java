/*
 * Fills ShowPdfJsFragment's WebView and progress bar fields from the fragment's inflated root
 * view, and unbind sets them back to null. target is cleared on the first unbind, so a second call
 * throws.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowPdfJsFragment_ViewBinding implements Unbinder {
  private ShowPdfJsFragment target;

  @UiThread
  public ShowPdfJsFragment_ViewBinding(ShowPdfJsFragment target, View source) {
    this.target = target;

    // Both lookups are required. A missing id or a view of the wrong type makes binding fail
    // instead of leaving a null field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pbPdf = Utils.findRequiredViewAsType(source, R.id.pbPdf, "field 'pbPdf'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfJsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.pbPdf = null;
  }
}
