/*
 * Connects AddVehicleActivity's view fields to the views in its layout and routes clicks on twelve
 * of those views to the activity's handler methods. The constructor does all the lookups and
 * listener wiring in one pass, and keeps each clickable view in a private field. unbind() later
 * nulls every activity field and removes the twelve listeners. Build it once per layout and call
 * unbind at most once: the target field doubles as the marker that bindings are still live. Any
 * missing or mistyped view stops construction with an exception that names the field and, where
 * there is one, the handler method.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;

/**
 * 添加车辆页面的视图绑定
 */
public class AddVehicleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind so that a second unbind
   * can be detected.
   */
  private AddVehicleActivity target;

  /**
   * These fields hold the clickable views separately from the activity's own fields, because
   * unbind nulls the activity fields first and still needs these views to remove their listeners.
   */
  private View saveView;
  private View carPhotoView;
  private View driveLicensePhotoView;
  private View transCertiPhotoView;
  private View driveLicenseSecondPhotoView;
  private View driveLicenseThirdPhotoView;
  private View plateTypeView;
  private View carTypeView;
  private View registDateView;
  private View getCardDateView;
  private View plateColorView;
  private View licencePhotoView;

  /**
   * Uses the window's decor view as the search root, so each ID is looked up across the whole
   * activity window.
   */
  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if its ID is not found in source or the view is not of the requested
   * class. A layout missing any of these views therefore fails here, not later with a null field.
   */
  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    target.tvPlateType = Utils.findRequiredViewAsType(source, R.id.tvPlateType, "field 'tvPlateType'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    // The lookup and the cast are separate steps so that one view can be stored three ways: in the
    // activity field, in saveView for unbind, and as the owner of the click listener. The
    // description names both the field and the method so that a failure message points at both.
    View view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSaveClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    saveView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // run its posted re-enable. A quick double tap therefore reaches onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etTransCerti = Utils.findRequiredViewAsType(source, R.id.etTransCerti, "field 'etTransCerti'", EditText.class);
    // The photo views are cast to ProgressImageView rather than ImageView, so the layout must use
    // that widget class for these IDs or the cast throws.
    View view1 = Utils.findRequiredView(source, R.id.ivCarPhoto, "field 'ivCarPhoto' and method 'onCarPhotoClick'");
    target.ivCarPhoto = Utils.castView(view1, R.id.ivCarPhoto, "field 'ivCarPhoto'", ProgressImageView.class);
    carPhotoView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarPhotoClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto' and method 'onDriveLicensePhotoClick'");
    target.ivDriveLicensePhoto = Utils.castView(view2, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto'", ProgressImageView.class);
    driveLicensePhotoView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveLicensePhotoClick(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto' and method 'onTransCertiPhotoClick'");
    target.ivTransCertiPhoto = Utils.castView(view3, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto'", ProgressImageView.class);
    transCertiPhotoView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransCertiPhotoClick(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto' and method 'onDriveLicenseSecondPhotoClick'");
    target.ivDriveLicenseSecondPhoto = Utils.castView(view4, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto'", ProgressImageView.class);
    driveLicenseSecondPhotoView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveLicenseSecondPhotoClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto' and method 'onDriveLicenseThirdPhotoClick'");
    target.ivDriveLicenseThirdPhoto = Utils.castView(view5, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto'", ProgressImageView.class);
    driveLicenseThirdPhotoView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveLicenseThirdPhotoClick(v);
      }
    });
    // Views with no handler, such as this one, are bound with a single typed lookup and need only
    // be nulled in unbind.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The whole plate-type row receives the click, not just tvPlateType, so taps anywhere in the
    // row call onPlateTypeClick.
    View view6 = Utils.findRequiredView(source, R.id.llPlateType, "field 'llPlateType' and method 'onPlateTypeClick'");
    target.llPlateType = Utils.castView(view6, R.id.llPlateType, "field 'llPlateType'", LinearLayout.class);
    plateTypeView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlateTypeClick(v);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onCarTypeClick'");
    target.llCarType = Utils.castView(view7, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    carTypeView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarTypeClick(v);
      }
    });
    // The photo-section containers and the title labels below are bound without listeners. The
    // activity can reach them to show, hide or restyle sections, but clicks on them call nothing
    // here.
    target.llCarPhoto = Utils.findRequiredViewAsType(source, R.id.llCarPhoto, "field 'llCarPhoto'", LinearLayout.class);
    target.llDriveLicensePhoto = Utils.findRequiredViewAsType(source, R.id.llDriveLicensePhoto, "field 'llDriveLicensePhoto'", LinearLayout.class);
    target.llTransCertiPhoto = Utils.findRequiredViewAsType(source, R.id.llTransCertiPhoto, "field 'llTransCertiPhoto'", LinearLayout.class);
    target.llDriveLicenseSecondPhoto = Utils.findRequiredViewAsType(source, R.id.llDriveLicenseSecondPhoto, "field 'llDriveLicenseSecondPhoto'", LinearLayout.class);
    target.llDriveLicenseThirdPhoto = Utils.findRequiredViewAsType(source, R.id.llDriveLicenseThirdPhoto, "field 'llDriveLicenseThirdPhoto'", LinearLayout.class);
    target.tvPlateNumTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateNumTitle, "field 'tvPlateNumTitle'", TextView.class);
    target.tvPlateTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateTypeTitle, "field 'tvPlateTypeTitle'", TextView.class);
    target.tvCarTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvCarTypeTitle, "field 'tvCarTypeTitle'", TextView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tvWeightTitle, "field 'tvWeightTitle'", TextView.class);
    target.tvTransCertiTitle = Utils.findRequiredViewAsType(source, R.id.tvTransCertiTitle, "field 'tvTransCertiTitle'", TextView.class);
    target.tvCarPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvCarPhotoTitle, "field 'tvCarPhotoTitle'", TextView.class);
    target.tvDriveLicensePhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvDriveLicensePhotoTitle, "field 'tvDriveLicensePhotoTitle'", TextView.class);
    target.tvTransCertiPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvTransCertiPhotoTitle, "field 'tvTransCertiPhotoTitle'", TextView.class);
    target.tvDriveLicenseSecondPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvDriveLicenseSecondPhotoTitle, "field 'tvDriveLicenseSecondPhotoTitle'", TextView.class);
    target.ivPlateTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivPlateTypeArrow, "field 'ivPlateTypeArrow'", ImageView.class);
    target.ivCarTypeArrow = Utils.findRequiredViewAsType(source, R.id.ivCarTypeArrow, "field 'ivCarTypeArrow'", ImageView.class);
    target.etFrameNum = Utils.findRequiredViewAsType(source, R.id.etFrameNum, "field 'etFrameNum'", EditText.class);
    // The date text views themselves are the click targets here, unlike plate type and car type,
    // where the surrounding row is.
    View view8 = Utils.findRequiredView(source, R.id.tvRegistDate, "field 'tvRegistDate' and method 'onRegistDateClick'");
    target.tvRegistDate = Utils.castView(view8, R.id.tvRegistDate, "field 'tvRegistDate'", TextView.class);
    registDateView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegistDateClick(v);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.tvGetCardDate, "field 'tvGetCardDate' and method 'onGetCardDateClick'");
    target.tvGetCardDate = Utils.castView(view9, R.id.tvGetCardDate, "field 'tvGetCardDate'", TextView.class);
    getCardDateView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCardDateClick(v);
      }
    });
    // The layout ID et_pub_org does not follow the field's naming. Only the ID must match the
    // layout, while the quoted field name is used for error messages.
    target.etPubOrg = Utils.findRequiredViewAsType(source, R.id.et_pub_org, "field 'etPubOrg'", EditText.class);
    target.etUseType = Utils.findRequiredViewAsType(source, R.id.etUseType, "field 'etUseType'", EditText.class);
    target.etEnergyType = Utils.findRequiredViewAsType(source, R.id.etEnergyType, "field 'etEnergyType'", EditText.class);
    target.etTotalWeight = Utils.findRequiredViewAsType(source, R.id.etTotalWeight, "field 'etTotalWeight'", EditText.class);
    target.etTruckLength = Utils.findRequiredViewAsType(source, R.id.etTruckLength, "field 'etTruckLength'", EditText.class);
    // tvPlateColor only displays the value; the click is taken by the enclosing llPlateColor bound
    // next.
    target.tvPlateColor = Utils.findRequiredViewAsType(source, R.id.tvPlateColor, "field 'tvPlateColor'", TextView.class);
    View view10 = Utils.findRequiredView(source, R.id.llPlateColor, "field 'llPlateColor' and method 'onPlateColorClick'");
    target.llPlateColor = Utils.castView(view10, R.id.llPlateColor, "field 'llPlateColor'", LinearLayout.class);
    plateColorView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlateColorClick(v);
      }
    });
    target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.etOwnerName, "field 'etOwnerName'", EditText.class);
    // The licence photo is the twelfth clickable view. Its handler is removed in unbind through
    // licencePhotoView like the other eleven.
    View view11 = Utils.findRequiredView(source, R.id.ivLicencePhoto, "field 'ivLicencePhoto' and method 'onLicencePhotoClick'");
    target.ivLicencePhoto = Utils.castView(view11, R.id.ivLicencePhoto, "field 'ivLicencePhoto'", ProgressImageView.class);
    licencePhotoView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicencePhotoClick(v);
      }
    });
    target.llLicencePhoto = Utils.findRequiredViewAsType(source, R.id.llLicencePhoto, "field 'llLicencePhoto'", LinearLayout.class);
    target.etLicenceNo = Utils.findRequiredViewAsType(source, R.id.etLicenceNo, "field 'etLicenceNo'", EditText.class);
    target.ivRegistDateArrow = Utils.findRequiredViewAsType(source, R.id.ivRegistDateArrow, "field 'ivRegistDateArrow'", ImageView.class);
    target.ivGetCardDateArrow = Utils.findRequiredViewAsType(source, R.id.ivGetCardDateArrow, "field 'ivGetCardDateArrow'", ImageView.class);
    target.ivPlateColor = Utils.findRequiredViewAsType(source, R.id.ivPlateColor, "field 'ivPlateColor'", ImageView.class);
    target.tvFrameNumTitle = Utils.findRequiredViewAsType(source, R.id.tvFrameNumTitle, "field 'tvFrameNumTitle'", TextView.class);
    target.tvRegistDateTitle = Utils.findRequiredViewAsType(source, R.id.tvRegistDateTitle, "field 'tvRegistDateTitle'", TextView.class);
    target.tvGetCardDateTitle = Utils.findRequiredViewAsType(source, R.id.tvGetCardDateTitle, "field 'tvGetCardDateTitle'", TextView.class);
    target.tvPubOrgTitle = Utils.findRequiredViewAsType(source, R.id.tvPubOrgTitle, "field 'tvPubOrgTitle'", TextView.class);
    target.tvUseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvUseTypeTitle, "field 'tvUseTypeTitle'", TextView.class);
    target.tvEnergyTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvEnergyTypeTitle, "field 'tvEnergyTypeTitle'", TextView.class);
    target.tvTotalWeightTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalWeightTitle, "field 'tvTotalWeightTitle'", TextView.class);
    target.tvTruckLengthTitle = Utils.findRequiredViewAsType(source, R.id.tvTruckLengthTitle, "field 'tvTruckLengthTitle'", TextView.class);
    target.tvPlateColorTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateColorTitle, "field 'tvPlateColorTitle'", TextView.class);
    target.tvOwnerNameTitle = Utils.findRequiredViewAsType(source, R.id.tvOwnerNameTitle, "field 'tvOwnerNameTitle'", TextView.class);
    target.tvLicenceNoTitle = Utils.findRequiredViewAsType(source, R.id.tvLicenceNoTitle, "field 'tvLicenceNoTitle'", TextView.class);
    target.tvLicenceNoPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvLicenceNoPhotoTitle, "field 'tvLicenceNoPhotoTitle'", TextView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even a call that fails partway counts as
    // unbound and cannot run twice.
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind.
    target.etPlateNum = null;
    target.tvPlateType = null;
    target.tvCarType = null;
    target.tvSave = null;
    target.etWeight = null;
    target.etTransCerti = null;
    target.ivCarPhoto = null;
    target.ivDriveLicensePhoto = null;
    target.ivTransCertiPhoto = null;
    target.ivDriveLicenseSecondPhoto = null;
    target.ivDriveLicenseThirdPhoto = null;
    target.llContent = null;
    target.llPlateType = null;
    target.llCarType = null;
    target.llCarPhoto = null;
    target.llDriveLicensePhoto = null;
    target.llTransCertiPhoto = null;
    target.llDriveLicenseSecondPhoto = null;
    target.llDriveLicenseThirdPhoto = null;
    target.tvPlateNumTitle = null;
    target.tvPlateTypeTitle = null;
    target.tvCarTypeTitle = null;
    target.tvWeightTitle = null;
    target.tvTransCertiTitle = null;
    target.tvCarPhotoTitle = null;
    target.tvDriveLicensePhotoTitle = null;
    target.tvTransCertiPhotoTitle = null;
    target.tvDriveLicenseSecondPhotoTitle = null;
    target.ivPlateTypeArrow = null;
    target.ivCarTypeArrow = null;
    target.etFrameNum = null;
    target.tvRegistDate = null;
    target.tvGetCardDate = null;
    target.etPubOrg = null;
    target.etUseType = null;
    target.etEnergyType = null;
    target.etTotalWeight = null;
    target.etTruckLength = null;
    target.tvPlateColor = null;
    target.llPlateColor = null;
    target.etOwnerName = null;
    target.ivLicencePhoto = null;
    target.llLicencePhoto = null;
    target.etLicenceNo = null;
    target.ivRegistDateArrow = null;
    target.ivGetCardDateArrow = null;
    target.ivPlateColor = null;
    target.tvFrameNumTitle = null;
    target.tvRegistDateTitle = null;
    target.tvGetCardDateTitle = null;
    target.tvPubOrgTitle = null;
    target.tvUseTypeTitle = null;
    target.tvEnergyTypeTitle = null;
    target.tvTotalWeightTitle = null;
    target.tvTruckLengthTitle = null;
    target.tvPlateColorTitle = null;
    target.tvOwnerNameTitle = null;
    target.tvLicenceNoTitle = null;
    target.tvLicenceNoPhotoTitle = null;
    target.tvRejectReason = null;

    // Each anonymous listener captured the activity, so removing it breaks the reference from the
    // view back to the activity. These fields are never null here because the constructor sets all
    // twelve or throws.
    saveView.setOnClickListener(null);
    saveView = null;
    carPhotoView.setOnClickListener(null);
    carPhotoView = null;
    driveLicensePhotoView.setOnClickListener(null);
    driveLicensePhotoView = null;
    transCertiPhotoView.setOnClickListener(null);
    transCertiPhotoView = null;
    driveLicenseSecondPhotoView.setOnClickListener(null);
    driveLicenseSecondPhotoView = null;
    driveLicenseThirdPhotoView.setOnClickListener(null);
    driveLicenseThirdPhotoView = null;
    plateTypeView.setOnClickListener(null);
    plateTypeView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    registDateView.setOnClickListener(null);
    registDateView = null;
    getCardDateView.setOnClickListener(null);
    getCardDateView = null;
    plateColorView.setOnClickListener(null);
    plateColorView = null;
    licencePhotoView.setOnClickListener(null);
    licencePhotoView = null;
  }
}
