/*
 * Connects GoodSrcFragment's annotated fields to views found by id in its inflated layout. Clicks
 * on the two city labels go through debouncing listeners to onCityStartClick and onCityEndClick.
 * The constructor fills every field. unbind nulls those fields, detaches the click listeners, and
 * may run only once.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.youth.banner.Banner;

public class GoodSrcFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private GoodSrcFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View cityStartView;

  private View cityEndView;

  @UiThread
  public GoodSrcFragment_ViewBinding(final GoodSrcFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the given description, when the id is missing from the
    // layout or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", EmptyRecyclerView.class);
    // One lookup serves both the tvCityStart field and the onCityStartClick handler.
    view = Utils.findRequiredView(source, R.id.tv_city_start, "field 'tvCityStart' and method 'onCityStartClick'");
    target.tvCityStart = Utils.castView(view, R.id.tv_city_start, "field 'tvCityStart'", TextView.class);
    cityStartView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityStartClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_end, "field 'tvCityEnd' and method 'onCityEndClick'");
    target.tvCityEnd = Utils.castView(view, R.id.tv_city_end, "field 'tvCityEnd'", TextView.class);
    cityEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityEndClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSrcFragment target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rcView = null;
    target.tvCityStart = null;
    target.tvCityEnd = null;
    target.refreshLayout = null;
    target.llEmpty = null;

    // Detaching the listeners drops their references to the fragment.
    cityStartView.setOnClickListener(null);
    cityStartView = null;
    cityEndView.setOnClickListener(null);
    cityEndView = null;
  }
}
