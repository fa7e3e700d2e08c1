/*
 * Connects RecOrderSuccessActivity's tvCheckDetail view to its onCheckDetailClick handler through
 * a debouncing listener, and keeps the view so unbind can detach it. A second call to unbind
 * throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecOrderSuccessActivity_ViewBinding implements Unbinder {
  private RecOrderSuccessActivity target;

  private View view2131297154;

  /**
   * Searches the window's decor view, so tvCheckDetail must be present in the activity's window or
   * the lookup throws.
   */
  @UiThread
  public RecOrderSuccessActivity_ViewBinding(RecOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecOrderSuccessActivity_ViewBinding(final RecOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCheckDetail, "method 'onCheckDetailClick'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
  }
}
