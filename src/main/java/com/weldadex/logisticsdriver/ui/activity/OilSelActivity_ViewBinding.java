/*
 * Attaches OilSelActivity's layout views to its fields by id and routes taps on tvNavi and tvNext
 * to onNaviClick and onNextClick. unbind reverses every step. The two clickable views are kept in
 * fields so their listeners can be detached later.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.EmptyRecyclerView;

public class OilSelActivity_ViewBinding implements Unbinder {
  private OilSelActivity target;

  private View viewTvNavi;

  private View viewTvNext;

  @UiThread
  public OilSelActivity_ViewBinding(OilSelActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilSelActivity_ViewBinding(final OilSelActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // description text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcViewType = Utils.findRequiredViewAsType(source, R.id.rcViewType, "field 'rcViewType'", EmptyRecyclerView.class);
    target.rcViewOilNum = Utils.findRequiredViewAsType(source, R.id.rcViewOilNum, "field 'rcViewOilNum'", EmptyRecyclerView.class);
    target.rcViewOilGun = Utils.findRequiredViewAsType(source, R.id.rcViewOilGun, "field 'rcViewOilGun'", EmptyRecyclerView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tvNormalPrice, "field 'tvNormalPrice'", TextView.class);
    target.tvCurrPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrPrice, "field 'tvCurrPrice'", TextView.class);
    target.tvCurrOilNo = Utils.findRequiredViewAsType(source, R.id.tvCurrOilNo, "field 'tvCurrOilNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    View view;
    // Fetched as a plain View first, so the same instance serves for the field cast, the listener
    // and the later detachment.
    view = Utils.findRequiredView(source, R.id.tvNavi, "field 'tvNavi' and method 'onNaviClick'");
    target.tvNavi = Utils.castView(view, R.id.tvNavi, "field 'tvNavi'", TextView.class);
    viewTvNavi = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap triggers a
    // single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaviClick(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilSelActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so the same binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvTitle = null;
    target.rcViewType = null;
    target.rcViewOilNum = null;
    target.rcViewOilGun = null;
    target.tvNormalPrice = null;
    target.tvCurrPrice = null;
    target.tvCurrOilNo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNavi = null;
    target.etPrice = null;
    target.ivPic = null;
    target.tvBalance = null;
    target.tvNext = null;

    // Listeners are removed because each one captures target; leaving them would keep the activity
    // reachable through the views.
    viewTvNavi.setOnClickListener(null);
    viewTvNavi = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
