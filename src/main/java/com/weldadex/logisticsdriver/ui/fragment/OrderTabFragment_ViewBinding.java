/*
 * Connects an OrderTabFragment's tab, pager, back-button, title and history views to the views in
 * its inflated layout, and sends taps on the history label to the fragment's onHistoryClick. The
 * constructor runs on the UI thread with the inflated root as source. unbind can run once only,
 * because a second call finds target already null and throws.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.google.android.material.tabs.TabLayout;

public class OrderTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so its null state marks bindings
   * already released.
   */
  private OrderTabFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on the history label.
   */
  private View viewHistory;

  @UiThread
  public OrderTabFragment_ViewBinding(final OrderTabFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The history label is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onHistoryClick'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistoryClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat unbind hits the guard above instead of
    // running again on released state.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvHistory = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
