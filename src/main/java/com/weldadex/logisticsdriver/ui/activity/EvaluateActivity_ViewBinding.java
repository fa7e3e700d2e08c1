/*
 * Binds EvaluateActivity's name label, rating bar and counted edit box by view id, and routes
 * save-button clicks to onSaveClick. unbind clears all of these.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsbase.widget.FJEditTextCount;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View saveClickView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    saveClickView = view;
    // The debouncing listener ignores extra clicks until a posted re-enable runs, so a quick
    // double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ratingBar = null;
    target.fjEdit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
