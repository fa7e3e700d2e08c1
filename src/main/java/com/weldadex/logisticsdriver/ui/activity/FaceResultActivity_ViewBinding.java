/*
 * Binds FaceResultActivity's two panels and result label by view id, and routes auth-button clicks
 * to onAuthClick. unbind clears them again.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceResultActivity_ViewBinding implements Unbinder {
  private FaceResultActivity target;

  private View authClickView;

  @UiThread
  public FaceResultActivity_ViewBinding(FaceResultActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceResultActivity_ViewBinding(final FaceResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // given class.
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
    target.llFailure = Utils.findRequiredViewAsType(source, R.id.llFailure, "field 'llFailure'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAuth, "method 'onAuthClick'");
    authClickView = view;
    // Debounced, so a double tap calls onAuthClick once instead of calling setResult and finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceResultActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSuccess = null;
    target.llFailure = null;
    target.tvResult = null;

    // Clears the listener so the auth view no longer references the activity after unbinding.
    authClickView.setOnClickListener(null);
    authClickView = null;
  }
}
