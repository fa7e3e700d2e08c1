/*
 * Binds SelectTrailerActivity's recycler view, refresh layout and empty view. It sends the submit
 * button to onConfirmClick and the tvRight view to onViewClicked. Those two clickable views are
 * kept here so unbind() can remove their listeners. unbind() clears the activity's fields and
 * throws if called a second time.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;

public class SelectTrailerActivity_ViewBinding implements Unbinder {
  private SelectTrailerActivity target;

  private View confirmView;

  private View rightTextView;

  @UiThread
  public SelectTrailerActivity_ViewBinding(SelectTrailerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTrailerActivity_ViewBinding(final SelectTrailerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the description string, if the id is
    // missing or the view has the wrong type.
    target.rcCars = Utils.findRequiredViewAsType(source, R.id.rcTrailer, "field 'rcCars'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onConfirmClick'");
    this.confirmView = view;
    // The debouncing listener ignores a second tap that comes before it resets, so a double tap
    // confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    // The view is passed to onViewClicked, which opens the add screen only when the tapped view's
    // id is tvRight.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    this.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTrailerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind() call throws instead of running again.
    this.target = null;

    target.rcCars = null;
    target.refreshLayout = null;
    target.llEmpty = null;

    // Both listeners capture the activity, so they are removed to stop these views holding it
    // after unbind.
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
    this.rightTextView.setOnClickListener(null);
    this.rightTextView = null;
  }
}
