/*
 * Looks up the three views OrderFragment marks with @BindView in the inflated layout, assigns them
 * to its fields, and nulls those fields on unbind.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment fragment;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    fragment.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    fragment.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment fragment = this.fragment;
    // Unbinding twice throws; the stored reference is cleared first so the binding keeps no
    // fragment afterwards.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.rcView = null;
    fragment.refreshLayout = null;
    fragment.llEmpty = null;
  }
}
