/*
 * Looks up the four views OilFragment marks with @BindView in the inflated layout, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;

public class OilFragment_ViewBinding implements Unbinder {
  private OilFragment fragment;

  @UiThread
  public OilFragment_ViewBinding(OilFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field.
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    fragment.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    fragment.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilFragment fragment = this.fragment;
    // A second unbind throws instead of passing silently; the fragment reference is dropped before
    // the fields are nulled, so the binding holds nothing afterwards.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tvTitle = null;
    fragment.rcView = null;
    fragment.refreshLayout = null;
    fragment.llEmpty = null;
  }
}
