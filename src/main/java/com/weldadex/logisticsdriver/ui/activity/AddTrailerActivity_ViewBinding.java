/*
 * Binds the add-trailer screen's views to AddTrailerActivity fields and sends clicks from eight of
 * them to target.onViewClicked(View). The constructor looks up each view by id and fails at once
 * if a required one is missing or has the wrong type. Views that carry a click listener are also
 * kept in this object's own fields. The constructor runs first and unbind() runs at most once;
 * unbind() nulls the activity's fields and detaches every listener.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.widget.ProgressImageView;

public class AddTrailerActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; null after unbind(), which is how a second unbind() is
   * detected.
   */
  private AddTrailerActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners later.
   */
  private View driveLicensePhotoView;

  private View driveLicenseSecondPhotoView;

  private View driveLicenseThirdPhotoView;

  private View licencePhotoView;

  private View transCertiPhotoView;

  private View plateColorView;

  private View saveView;

  private View backView;

  @UiThread
  public AddTrailerActivity_ViewBinding(AddTrailerActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTrailerActivity_ViewBinding(final AddTrailerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description string if the id
    // is absent or the view is not an EditText.
    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    target.tvPlateColor = Utils.findRequiredViewAsType(source, R.id.tvPlateColor, "field 'tvPlateColor'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast,
    // so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto' and method 'onViewClicked'");
    target.ivDriveLicensePhoto = Utils.castView(view, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto'", ProgressImageView.class);
    this.driveLicensePhotoView = view;
    // The debouncing listener drops a second tap that arrives before the first one's debounce
    // resets, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler with the tapped view, so onViewClicked must
        // branch on view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto' and method 'onViewClicked'");
    target.ivDriveLicenseSecondPhoto = Utils.castView(view, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto'", ProgressImageView.class);
    this.driveLicenseSecondPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto' and method 'onViewClicked'");
    target.ivDriveLicenseThirdPhoto = Utils.castView(view, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto'", ProgressImageView.class);
    this.driveLicenseThirdPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLicencePhoto, "field 'ivLicencePhoto' and method 'onViewClicked'");
    target.ivLicencePhoto = Utils.castView(view, R.id.ivLicencePhoto, "field 'ivLicencePhoto'", ProgressImageView.class);
    this.licencePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto' and method 'onViewClicked'");
    target.ivTransCertiPhoto = Utils.castView(view, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto'", ProgressImageView.class);
    this.transCertiPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContent is only bound and gets no listener, so it needs no matching field here.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPlateColor, "field 'llPlateColor' and method 'onViewClicked'");
    target.llPlateColor = Utils.castView(view, R.id.llPlateColor, "field 'llPlateColor'", LinearLayout.class);
    this.plateColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so the activity's ivPlateColor field must be declared as View or a
    // supertype.
    target.ivPlateColor = Utils.findRequiredView(source, R.id.ivPlateColor, "field 'ivPlateColor'");
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
    // The back button has no activity field; its only reference is backView, used to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
    this.backView = view;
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
    AddTrailerActivity target = this.target;
    // A second unbind() fails here rather than dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a failure further down still leaves this binding marked as
    // unbound.
    this.target = null;

    target.etPlateNum = null;
    target.tvPlateColor = null;
    target.ivDriveLicensePhoto = null;
    target.ivDriveLicenseSecondPhoto = null;
    target.ivDriveLicenseThirdPhoto = null;
    target.ivLicencePhoto = null;
    target.ivTransCertiPhoto = null;
    target.llContent = null;
    target.llPlateColor = null;
    target.ivPlateColor = null;
    target.tvSave = null;
    target.tvRejectReason = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity after unbind.
    this.driveLicensePhotoView.setOnClickListener(null);
    this.driveLicensePhotoView = null;
    this.driveLicenseSecondPhotoView.setOnClickListener(null);
    this.driveLicenseSecondPhotoView = null;
    this.driveLicenseThirdPhotoView.setOnClickListener(null);
    this.driveLicenseThirdPhotoView = null;
    this.licencePhotoView.setOnClickListener(null);
    this.licencePhotoView = null;
    this.transCertiPhotoView.setOnClickListener(null);
    this.transCertiPhotoView = null;
    this.plateColorView.setOnClickListener(null);
    this.plateColorView = null;
    this.saveView.setOnClickListener(null);
    this.saveView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
