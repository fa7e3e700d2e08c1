/*
 * A single vehicle form that runs in one of three modes, chosen by the routed type extra: "detail"
 * shows a read-only record, "modify" loads an existing record with the plate locked, and any other
 * value adds a new vehicle. User input, picker choices and uploaded picture URLs collect in one
 * AddVehicleParamVo, which onSaveClick fills in from the text fields and passes to
 * VehiclePresenter. A photo tap opens a camera or album chooser. Its result returns through
 * onActivityResult, goes to the presenter's upload, and comes back through uploadPicSuccess under
 * the same request code. The first drive-licence page goes through OCR first to prefill fields,
 * and typing a full plate in add mode can switch the form to a read-only view of a matching
 * record.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.bean.VehicleBean;
import com.baidu.ocr.sdk.exception.OCRError;
import com.weldadex.logisticsdriver.R;
import com.baidu.ocr.ui.camera.RecognizeService;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.VehiclePresenter;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.logisticsdriver.utils.textFilter.InputFilterMinMax;
import com.weldadex.logisticsdriver.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoIOFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoSpaceFilter;
import com.weldadex.logisticsdriver.view.VehicleDetailView;
import com.weldadex.network.paramvo.AddVehicleParamVo;
import com.weldadex.network.vo.DictVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.util.DateUtils;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;
import com.valsavan.base.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_ALBUM_CAR_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_SECOND_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_ALBUM_DRIVE_LICENSE_THIRD_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_ALBUM_LICENCE_NO_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_ALBUM_TRANS_CERTI_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_CAMERA_CAR_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_SECOND_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_CAMERA_DRIVE_LICENSE_THIRD_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_CAMERA_LICENCE_NO_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_CAMERA_TRANS_CERTI_CODE;
import static com.weldadex.logisticsdriver.app.AppConstants.REQUEST_SELECT_CAR_TYPE;

/**
 * 新增车辆
 */
@Route(path = "/logis_app/AddVehicleActivity")
public class AddVehicleActivity extends MBaseActivity<VehiclePresenter> implements VehicleDetailView {
    /**
     * Mode selector compared against "detail" and "modify". getDetailByTruckNoSuccess can also set
     * it to "detail" at runtime, which changes how photo taps, image loading and the plate watcher
     * behave afterwards.
     */
    @Autowired(name = "type") String type;
    /**
     * Id of the record to load in detail or modify mode; it is also copied into paramVo so a save
     * can refer to it.
     */
    @Autowired(name = "truckId") String truckId;
    /**
     * Request body built up over the whole session: pickers, uploads and loaded details write into
     * it, and onSaveClick overwrites the text-based fields just before submitting.
     */
    private AddVehicleParamVo paramVo;
    /**
     * Becomes true only after a plate lookup has found an existing vehicle; it is passed to
     * addVehicle so the presenter can tell that case from a plain add.
     */
    private boolean isDetailLoaded = false;
    /**
     * Last record delivered to getDetailSuccess; detail-mode photo taps read picture URLs from it,
     * so it must be loaded before those taps.
     */
    private VehicleDetailVo detailVo;
    /**
     * Plate most recently sent for lookup, so re-typing or re-setting the same seven characters
     * does not repeat the request.
     */
    private String lastPlateNo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.tv_plate_num_title)
    TextView tvPlateNumTitle;
    @BindView(R.id.et_plate_num)
    EditText etPlateNum;
    @BindView(R.id.tv_plate_type_title)
    TextView tvPlateTypeTitle;
    @BindView(R.id.tv_plate_type)
    TextView tvPlateType;
    @BindView(R.id.iv_plate_type_arrow)
    ImageView ivPlateTypeArrow;
    @BindView(R.id.ll_plate_type)
    LinearLayout llPlateType;
    @BindView(R.id.tv_car_type_title)
    TextView tvCarTypeTitle;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.iv_car_type_arrow)
    ImageView ivCarTypeArrow;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_trans_certi_title)
    TextView tvTransCertiTitle;
    @BindView(R.id.et_trans_certi)
    EditText etTransCerti;
    @BindView(R.id.tv_car_photo_title)
    TextView tvCarPhotoTitle;
    @BindView(R.id.iv_car_photo)
    ProgressImageView ivCarPhoto;
    @BindView(R.id.ll_car_photo)
    LinearLayout llCarPhoto;
    @BindView(R.id.tv_drive_license_photo_title)
    TextView tvDriveLicensePhotoTitle;
    @BindView(R.id.iv_drive_license_photo)
    ProgressImageView ivDriveLicensePhoto;
    @BindView(R.id.ll_drive_license_photo)
    LinearLayout llDriveLicensePhoto;
    @BindView(R.id.tv_trans_certi_photo_title)
    TextView tvTransCertiPhotoTitle;
    @BindView(R.id.iv_trans_certi_photo)
    ProgressImageView ivTransCertiPhoto;
    @BindView(R.id.ll_trans_certi_photo)
    LinearLayout llTransCertiPhoto;
    @BindView(R.id.tv_drive_license_second_photo_title)
    TextView tvDriveLicenseSecondPhotoTitle;
    @BindView(R.id.iv_drive_license_second_photo)
    ProgressImageView ivDriveLicenseSecondPhoto;
    @BindView(R.id.ll_drive_license_second_photo)
    LinearLayout llDriveLicenseSecondPhoto;
    @BindView(R.id.iv_drive_license_third_photo)
    ProgressImageView ivDriveLicenseThirdPhoto;
    @BindView(R.id.ll_drive_license_third_photo)
    LinearLayout llDriveLicenseThirdPhoto;
    @BindView(R.id.et_frame_num)
    EditText etFrameNum;
    @BindView(R.id.tv_frame_num_title)
    TextView tvFrameNumTitle;
    @BindView(R.id.tv_regist_date)
    TextView tvRegistDate;
    @BindView(R.id.iv_regist_date_arrow)
    ImageView ivRegistDateArrow;
    @BindView(R.id.tv_regist_date_title)
    TextView tvRegistDateTitle;
    @BindView(R.id.tv_get_card_date)
    TextView tvGetCardDate;
    @BindView(R.id.iv_get_card_date_arrow)
    ImageView ivGetCardDateArrow;
    @BindView(R.id.tv_get_card_date_title)
    TextView tvGetCardDateTitle;
    @BindView(R.id.et_pub_org)
    EditText etPubOrg;
    @BindView(R.id.tv_pub_org_title)
    TextView tvPubOrgTitle;
    @BindView(R.id.et_use_type)
    EditText etUseType;
    @BindView(R.id.tv_use_type_title)
    TextView tvUseTypeTitle;
    @BindView(R.id.et_energy_type)
    EditText etEnergyType;
    @BindView(R.id.tv_energy_type_title)
    TextView tvEnergyTypeTitle;
    @BindView(R.id.et_total_weight)
    EditText etTotalWeight;
    @BindView(R.id.tv_total_weight_title)
    TextView tvTotalWeightTitle;
    @BindView(R.id.et_truck_length)
    EditText etTruckLength;
    @BindView(R.id.tv_truck_length_title)
    TextView tvTruckLengthTitle;
    @BindView(R.id.tv_plate_color)
    TextView tvPlateColor;
    @BindView(R.id.tv_plate_color_title)
    TextView tvPlateColorTitle;
    @BindView(R.id.iv_plate_color)
    ImageView ivPlateColor;
    @BindView(R.id.ll_plate_color)
    LinearLayout llPlateColor;
    @BindView(R.id.et_owner_name)
    EditText etOwnerName;
    @BindView(R.id.tv_owner_name_title)
    TextView tvOwnerNameTitle;
    @BindView(R.id.et_licence_no)
    EditText etLicenceNo;
    @BindView(R.id.tv_licence_no_title)
    TextView tvLicenceNoTitle;
    @BindView(R.id.iv_licence_photo)
    ProgressImageView ivLicencePhoto;
    @BindView(R.id.ll_licence_photo)
    LinearLayout llLicencePhoto;
    @BindView(R.id.tv_licence_no_photo_title)
    TextView tvLicenceNoPhotoTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // Layout that supplies every view bound with @BindView below.
        return R.layout.activity_add_vehicle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A fresh request object per activity instance; plate type defaults to "1", the same code
        // the plate-type picker uses for the large option.
        paramVo = new AddVehicleParamVo();
        paramVo.setPlatenoType("1");
        paramVo.setTruckId(truckId);
    }

    @Override
    public void initPresenter() {
        // The presenter calls back into this activity through VehicleDetailView, so the view must
        // be attached before any request is made.
        mPresenter = new VehiclePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses mPresenter and paramVo (the plate watcher and the detail requests), so both must
        // already exist when this runs.
        reSizeContent();
        // Caps the plate at 7 characters, the exact length that triggers the lookup in the watcher
        // below.
        etPlateNum.setFilters(new InputFilter[]{new NoIOFilter(), new InputFilter.LengthFilter(7)});
        etWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999999.999, 3)});
        etTotalWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999999.999, 3)});
        etTruckLength.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999.999, 3)});
        // Document numbers are limited to 30 characters and pass through both character filters in
        // array order.
        etTransCerti.setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(30)});
        etLicenceNo.setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(30)});
        etPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText would fire this watcher again and recurse, so it is detached while the
                // text is replaced with its upper-case form.
                etPlateNum.removeTextChangedListener(this);
                etPlateNum.setText(s.toString().toUpperCase());
                // Places the cursor at the end of the just-inserted text: typing one character at
                // index 3 gives start 3 and count 1, so the cursor lands at 4.
                etPlateNum.setSelection(start + count);
                etPlateNum.addTextChangedListener(this);
                // Looks up only in add mode and only for a complete 7-character plate that differs
                // from the last one sent; deleting and retyping the same last character therefore
                // sends no second request.
                if (s.length() == 7 && !s.toString().equals(lastPlateNo) && !"detail".equals(type) && !"modify".equals(type)) {
                    mPresenter.getDetailByTruckNo(s.toString());
                    lastPlateNo = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Read-only view: every input and picker is disabled, the upload rows are hidden, the
        // title icons and selection arrows are removed, and the record is fetched by id.
        if (type != null && type.equals("detail")) {
            setTitle(R.string.vehicle_detail_title);
            tvSave.setVisibility(View.GONE);
            etPlateNum.setEnabled(false);
            llPlateType.setEnabled(false);
            llCarType.setEnabled(false);
            etWeight.setEnabled(false);
            etTransCerti.setEnabled(false);
            etFrameNum.setEnabled(false);
            tvRegistDate.setEnabled(false);
            tvGetCardDate.setEnabled(false);
            etPubOrg.setEnabled(false);
            etUseType.setEnabled(false);
            etEnergyType.setEnabled(false);
            etTotalWeight.setEnabled(false);
            etLicenceNo.setEnabled(false);
            etTruckLength.setEnabled(false);
            llPlateColor.setEnabled(false);
            etOwnerName.setEnabled(false);
            llCarPhoto.setVisibility(View.GONE);
            llDriveLicensePhoto.setVisibility(View.GONE);
            llTransCertiPhoto.setVisibility(View.GONE);
            llDriveLicenseSecondPhoto.setVisibility(View.GONE);
            llDriveLicenseThirdPhoto.setVisibility(View.GONE);
            llLicencePhoto.setVisibility(View.GONE);

            // Removes every compound drawable from each field title in read-only mode.
            tvPlateNumTitle.setCompoundDrawables(null, null, null, null);
            tvPlateTypeTitle.setCompoundDrawables(null, null, null, null);
            tvCarTypeTitle.setCompoundDrawables(null, null, null, null);
            tvWeightTitle.setCompoundDrawables(null, null, null, null);
            tvTransCertiTitle.setCompoundDrawables(null, null, null, null);
            tvCarPhotoTitle.setCompoundDrawables(null, null, null, null);
            tvDriveLicensePhotoTitle.setCompoundDrawables(null, null, null, null);
            tvTransCertiPhotoTitle.setCompoundDrawables(null, null, null, null);
            tvDriveLicenseSecondPhotoTitle.setCompoundDrawables(null, null, null, null);
            tvFrameNumTitle.setCompoundDrawables(null, null, null, null);
            tvRegistDateTitle.setCompoundDrawables(null, null, null, null);
            tvGetCardDateTitle.setCompoundDrawables(null, null, null, null);
            tvPubOrgTitle.setCompoundDrawables(null, null, null, null);
            tvUseTypeTitle.setCompoundDrawables(null, null, null, null);
            tvEnergyTypeTitle.setCompoundDrawables(null, null, null, null);
            tvTotalWeightTitle.setCompoundDrawables(null, null, null, null);
            tvTruckLengthTitle.setCompoundDrawables(null, null, null, null);
            tvPlateColorTitle.setCompoundDrawables(null, null, null, null);
            tvOwnerNameTitle.setCompoundDrawables(null, null, null, null);
            tvLicenceNoTitle.setCompoundDrawables(null, null, null, null);
            tvLicenceNoPhotoTitle.setCompoundDrawables(null, null, null, null);
            ivPlateTypeArrow.setVisibility(View.GONE);
            ivCarTypeArrow.setVisibility(View.GONE);
            ivRegistDateArrow.setVisibility(View.GONE);
            ivGetCardDateArrow.setVisibility(View.GONE);
            ivPlateColor.setVisibility(View.GONE);

            mPresenter.getDetail(truckId);
        } else {
            // Modify mode loads the same record but leaves fields editable except the plate, which
            // keeps the record's identity fixed.
            if (type != null && type.equals("modify")) {
                setTitle(R.string.modify_vehicle_title);
                mPresenter.getDetail(truckId);
                etPlateNum.setEnabled(false);
            } else {
                setTitle(R.string.add_vehicle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below acts only on RESULT_OK; a cancelled camera or album returns without
        // touching the form.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_CAR_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // Camera results carry the stored image path under "savePath"; the matching
                // request code is passed to the upload so uploadPicSuccess can route the returned
                // URL.
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivCarPhoto, REQUEST_CAMERA_CAR_CODE);
            }
        } else if (requestCode == REQUEST_ALBUM_CAR_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // Album results carry a list of Photo objects; only the first is used, and an
                // empty or missing list is ignored.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivCarPhoto, REQUEST_ALBUM_CAR_CODE);
                }
            }
        } else if (requestCode == REQUEST_CAMERA_DRIVE_LICENSE_CODE && resultCode == RESULT_OK) {
            //调用车辆身份认证服务
            if (data != null) {
                // The first drive-licence page goes through OCR before upload instead of being
                // uploaded directly, so recognized fields can prefill the form.
                String path = data.getStringExtra("savePath");
                recognizeDriveLicense(path);
            }
        } else if (requestCode == REQUEST_ALBUM_DRIVE_LICENSE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    recognizeDriveLicense(resultPhotos.get(0).path);
                }
            }
        } else if (requestCode == REQUEST_CAMERA_TRANS_CERTI_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivTransCertiPhoto, REQUEST_CAMERA_TRANS_CERTI_CODE);
            }
        } else if (requestCode == REQUEST_ALBUM_TRANS_CERTI_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivTransCertiPhoto, REQUEST_ALBUM_TRANS_CERTI_CODE);
                }
            }
        } else if (requestCode == REQUEST_CAMERA_LICENCE_NO_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivLicencePhoto, REQUEST_CAMERA_LICENCE_NO_CODE);
            }
        } else if (requestCode == REQUEST_ALBUM_LICENCE_NO_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivLicencePhoto, REQUEST_ALBUM_LICENCE_NO_CODE);
                }
            }
        } else if (requestCode == REQUEST_CAMERA_DRIVE_LICENSE_SECOND_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicenseSecondPhoto, REQUEST_CAMERA_DRIVE_LICENSE_SECOND_CODE);
            }
        } else if (requestCode == REQUEST_ALBUM_DRIVE_LICENSE_SECOND_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseSecondPhoto, REQUEST_ALBUM_DRIVE_LICENSE_SECOND_CODE);
                }
            }
        } else if (requestCode == REQUEST_CAMERA_DRIVE_LICENSE_THIRD_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveLicenseThirdPhoto, REQUEST_CAMERA_DRIVE_LICENSE_THIRD_CODE);
            }
        } else if (requestCode == REQUEST_ALBUM_DRIVE_LICENSE_THIRD_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadPic(photo.path, ivDriveLicenseThirdPhoto, REQUEST_ALBUM_DRIVE_LICENSE_THIRD_CODE);
                }
            }
        } else if (requestCode == REQUEST_SELECT_CAR_TYPE && resultCode == RESULT_OK) {
            if (data != null) {
                // The chosen vehicle type's display name is shown, while its dict value is what
                // gets submitted.
                DictVo dictVo = data.getParcelableExtra("dictVo");
                if (dictVo != null) {
                    tvCarType.setText(dictVo.getDictName());
                    paramVo.setVehicleType(dictVo.getDictValue());
                }
            }
        }
    }

    /**
     * 车头照片
     */
    @OnClick(R.id.iv_car_photo)
    public void onCarPhotoClick(View view) {
        // Taps are ignored while the view shows its progress indicator, which
        // recognizeDriveLicense turns on, so a second pick cannot start mid-task.
        if (ivCarPhoto.getShowProgress()) {
            return;
        }
        if (type != null && type.equals("detail")) {
            // In detail mode the tap previews the stored picture instead of replacing it; detailVo
            // must be loaded by then.
            new PopUtils().showPhotoPop(activity, detailVo.getVehiclePic());
        } else {
            // The camera writes to a per-document save file, so each photo slot keeps its own
            // local file.
            startPhotoPicker(REQUEST_CAMERA_CAR_CODE, REQUEST_ALBUM_CAR_CODE, FileUtils.getSaveCarFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * 行驶证照片
     */
    @OnClick(R.id.iv_drive_license_photo)
    public void onDriveLicensePhotoClick(View view) {
        if (ivDriveLicensePhoto.getShowProgress()) {
            return;
        }
        if (type != null && type.equals("detail")) {
            new PopUtils().showPhotoPop(activity, detailVo.getDrivingLicenseFirstPic());
        } else {
            // Album and camera picks for this slot both lead to recognizeDriveLicense in
            // onActivityResult.
            startPhotoPicker(REQUEST_CAMERA_DRIVE_LICENSE_CODE, REQUEST_ALBUM_DRIVE_LICENSE_CODE, FileUtils.getSaveDriveLisenseFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * 行驶证照片第二页
     */
    @OnClick(R.id.iv_drive_license_second_photo)
    public void onDriveLicenseSecondPhotoClick(View view) {
        if (ivDriveLicenseSecondPhoto.getShowProgress()) {
            return;
        }
        if (type != null && type.equals("detail")) {
            new PopUtils().showPhotoPop(activity, detailVo.getDrivingLicenseSecondPic());
        } else {
            startPhotoPicker(REQUEST_CAMERA_DRIVE_LICENSE_SECOND_CODE, REQUEST_ALBUM_DRIVE_LICENSE_SECOND_CODE, FileUtils.getSaveDriveLisenseSecondFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * 行驶证照片第三页
     */
    @OnClick(R.id.iv_drive_license_third_photo)
    public void onDriveLicenseThirdPhotoClick(View view) {
        if (ivDriveLicenseThirdPhoto.getShowProgress()) {
            return;
        }
        if (type != null && type.equals("detail")) {
            new PopUtils().showPhotoPop(activity, detailVo.getDrivingLicenseThirdPic());
        } else {
            startPhotoPicker(REQUEST_CAMERA_DRIVE_LICENSE_THIRD_CODE, REQUEST_ALBUM_DRIVE_LICENSE_THIRD_CODE, FileUtils.getSaveDriveLisenseThirdFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * 道路运输证照片
     */
    @OnClick(R.id.iv_trans_certi_photo)
    public void onTransCertiPhotoClick(View view) {
        if (ivTransCertiPhoto.getShowProgress()) {
            return;
        }
        if (type != null && type.equals("detail")) {
            new PopUtils().showPhotoPop(activity, detailVo.getTransportLicensePic());
        } else {
            startPhotoPicker(REQUEST_CAMERA_TRANS_CERTI_CODE, REQUEST_ALBUM_TRANS_CERTI_CODE, FileUtils.getSaveTransCertiFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * 通行证照片
     */
    @OnClick(R.id.iv_licence_photo)
    public void onLicencePhotoClick(View view) {
        if (ivLicencePhoto.getShowProgress()) {
            return;
        }
        if (type != null && type.equals("detail")) {
            new PopUtils().showPhotoPop(activity, detailVo.getLicenceNoPic());
        } else {
            startPhotoPicker(REQUEST_CAMERA_LICENCE_NO_CODE, REQUEST_ALBUM_LICENCE_NO_CODE, FileUtils.getSaveLicenceNoFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * 车型
     */
    @OnClick(R.id.ll_car_type)
    public void onCarTypeClick(View view) {
        // Opened for a result; the selected DictVo comes back under REQUEST_SELECT_CAR_TYPE in
        // onActivityResult.
        ARouter.getInstance().build("/logis_app/VehicleTypeActivity").navigation(activity, REQUEST_SELECT_CAR_TYPE);
    }

    /**
     * 车牌类型
     */
    @OnClick(R.id.ll_plate_type)
    public void onPlateTypeClick(View view) {
        List<String> textList = new ArrayList<>();
        textList.add(getResources().getString(R.string.plate_type_large));
        textList.add(getResources().getString(R.string.plate_type_small));
        // The current label is passed so the popup can mark the existing choice, and llContent is
        // given as the anchor view.
        new PopUtils().showBottomPops(activity, textList, tvPlateType.getText().toString().trim(), llContent, llContent, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String text) {
                tvPlateType.setText(text);
                // Maps the chosen label back to a code: the large label gives "1" and any other
                // choice gives "0", the reverse of the mapping in getDetailSuccess.
                if (text.equals(getResources().getString(R.string.plate_type_large))) {
                    paramVo.setPlatenoType("1");
                } else {
                    paramVo.setPlatenoType("0");
                }
            }
        });
    }

    /**
     * 注册日期
     */
    @OnClick(R.id.tv_regist_date)
    public void onRegistDateClick(View view) {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setDividerColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setCancelTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setLabelTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setTopLineColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setTextSize(18);
        picker.setTextSizeAutoFit(true);
        // 300 dp converted to pixels; a width of -1 is Android's match-parent value, so the picker
        // spans the screen.
        int height = ConvertUtils.toPx(this, 300.0F);
        picker.setSize(-1, height);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Selectable range runs from 1900-01-01 to 2100-01-01.
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1900, 1, 1);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based while the picker expects 1-based months, hence the +1.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Only the label is updated here; onSaveClick reads it back into paramVo as
                // registrationDate.
                tvRegistDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 发证日期
     */
    @OnClick(R.id.tv_get_card_date)
    public void onGetCardDateClick(View view) {
        // Same picker setup as the registration date; only the target label differs.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setDividerColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setCancelTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setLabelTextColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setTopLineColor(ContextCompat.getColor(activity, R.color.color_4977fc));
        picker.setTextSize(18);
        picker.setTextSizeAutoFit(true);
        int height = ConvertUtils.toPx(this, 300.0F);
        picker.setSize(-1, height);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1900, 1, 1);
        Calendar c = Calendar.getInstance();
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored as text and copied into paramVo as issueDate on save.
                tvGetCardDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 车牌颜色
     */
    @OnClick(R.id.ll_plate_color)
    public void onPlateColorClick(View view) {
        List<String> textList = new ArrayList<>();
        textList.add(getResources().getString(R.string.vehicle_plate_yellow));
        textList.add(getResources().getString(R.string.vehicle_plate_blue));
        textList.add(getResources().getString(R.string.vehicle_plate_yellow_green));
        textList.add(getResources().getString(R.string.vehicle_plate_green));
        new PopUtils().showBottomPops(activity, textList, tvPlateColor.getText().toString().trim(), llContent, llContent, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String text) {
                tvPlateColor.setText(text);
                // The displayed text itself is the submitted value; onSaveClick sets it again from
                // tvPlateColor anyway.
                paramVo.setLicensePlateColor(text);
            }
        });
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_save)
    public void onSaveClick(View view) {
        // Every field is trimmed, so whitespace-only input is sent as an empty string; checking
        // required fields is left to the presenter.
        String truckNo = etPlateNum.getText().toString().trim();
        String deadWeight = etWeight.getText().toString().trim();
        String transportLicense = etTransCerti.getText().toString().trim();
        String vin = etFrameNum.getText().toString().trim();
        String registrationDate = tvRegistDate.getText().toString().trim();
        String issueDate = tvGetCardDate.getText().toString().trim();
        String issuingAuthority = etPubOrg.getText().toString().trim();
        String vehicleNature = etUseType.getText().toString().trim();
        String vehicleEnergyType = etEnergyType.getText().toString().trim();
        String totalMass = etTotalWeight.getText().toString().trim();
        String truckLength = etTruckLength.getText().toString().trim();
        String licensePlateColor = tvPlateColor.getText().toString().trim();
        String ownerName = etOwnerName.getText().toString().trim();
        String licenceNo = etLicenceNo.getText().toString().trim();

        // Overwrites any values copied from a loaded record with what is on screen now, while
        // picture URLs, plate type and vehicle type stay as set earlier by uploads, pickers or
        // getDetailSuccess.
        paramVo.setTruckNo(truckNo);
        paramVo.setDeadWeight(deadWeight);
        paramVo.setTransportLicense(transportLicense);
        paramVo.setVin(vin);
        paramVo.setRegistrationDate(registrationDate);
        paramVo.setIssueDate(issueDate);
        paramVo.setIssuingAuthority(issuingAuthority);
        paramVo.setVehicleNature(vehicleNature);
        paramVo.setVehicleEnergyType(vehicleEnergyType);
        paramVo.setTotalMass(totalMass);
        paramVo.setTruckLength(truckLength);
        paramVo.setLicensePlateColor(licensePlateColor);
        paramVo.setOwnerName(ownerName);
        paramVo.setLicenceNo(licenceNo);
        // type and isDetailLoaded let the presenter pick between adding, modifying or handling an
        // existing plate match.
        mPresenter.addVehicle(paramVo, type, isDetailLoaded);
    }

    /**
     * Opens a chooser whose camera path stores its result at savePath under cameraRequestCode,
     * while its album option starts an album picker under albumRequestCode; the two codes reach
     * onActivityResult separately but map to the same slot in uploadPicSuccess.
     */
    private void startPhotoPicker(final int cameraRequestCode, final int albumRequestCode, final String savePath) {
        com.cjt2325.cameralibrary.CameraSelection.createCamera(this).setOnSelectListener(new com.cjt2325.cameralibrary.CameraSelection.OnSelectListener() {
            @Override
            public void onSelect() {
                EasyPhotos.createAlbum(AddVehicleActivity.this, false, app.photos.picker.engine.AlbumImageEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(albumRequestCode);
            }
        }).start(cameraRequestCode, savePath);
    }

    @Override
    public void getDetailByTruckNoSuccess(VehicleDetailVo detail) {
        // type must become "detail" before getDetailSuccess runs: the plate setText there then
        // cannot trigger another lookup, images load with the placeholder, and photo taps switch
        // to preview.
        type = "detail";
        etPlateNum.setEnabled(false);
        llPlateType.setEnabled(false);
        llCarType.setEnabled(false);
        etWeight.setEnabled(false);
        etTransCerti.setEnabled(false);
        etFrameNum.setEnabled(false);
        tvRegistDate.setEnabled(false);
        tvGetCardDate.setEnabled(false);
        etPubOrg.setEnabled(false);
        etUseType.setEnabled(false);
        etEnergyType.setEnabled(false);
        etTotalWeight.setEnabled(false);
        etLicenceNo.setEnabled(false);
        etTruckLength.setEnabled(false);
        llPlateColor.setEnabled(false);
        // Unlike initView's detail branch, the save button and photo rows stay as they are; only
        // the inputs are locked.
        etOwnerName.setEnabled(false);

        getDetailSuccess(detail);
        // Set after the form is filled, so the next save tells the presenter that the plate
        // matched an existing record.
        isDetailLoaded = true;
    }

    @Override
    public void getDetailSuccess(VehicleDetailVo vehicle) {
        // A null record leaves the form and paramVo unchanged.
        if (vehicle != null) {
            detailVo = vehicle;
            // Audit status 3 shows the rejection line, with a fallback text when the reason is
            // empty.
            if (vehicle.getAuditStatus() == 3) {
                tvRejectReason.setVisibility(View.VISIBLE);
                tvRejectReason.setText(String.format(getResources().getString(R.string.reject_reason_format), TextUtils.isEmpty(vehicle.getRejectReason()) ? getResources().getString(R.string.vehicle_no_reject_reason) : vehicle.getRejectReason()));
            } else {
                tvRejectReason.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(vehicle.getTruckNo())) {
                etPlateNum.setText(vehicle.getTruckNo());
            }
            // Only "0" counts as small; any other value, including null, is shown as large, while
            // the raw value is still copied into paramVo.
            tvPlateType.setText(("0".equals(vehicle.getPlatenoType())) ? getResources().getString(R.string.plate_type_small) : getResources().getString(R.string.plate_type_large));
            paramVo.setPlatenoType(vehicle.getPlatenoType());
            if (!TextUtils.isEmpty(vehicle.getVehicleTypeName())) {
                tvCarType.setText(vehicle.getVehicleTypeName());
            }
            paramVo.setVehicleType(vehicle.getVehicleType());
            // Dead weight is shown through UnitUtil's formatting, while onSaveClick later sends
            // whatever text the field then holds.
            etWeight.setText(UnitUtil.getWeightFormat(vehicle.getDeadWeight()));
            if (!TextUtils.isEmpty(vehicle.getTransportLicense())) {
                etTransCerti.setText(vehicle.getTransportLicense());
            }
            etLicenceNo.setText(vehicle.getLicenceNo());
            etTruckLength.setText(vehicle.getTruckLength());
            tvPlateColor.setText(vehicle.getLicensePlateColor());
            etOwnerName.setText(vehicle.getOwnerName());
            // Read-only mode loads with a default document placeholder; editable modes use
            // ImageLoadUtil's plain load.
            if (type != null && type.equals("detail")) {
                ImageLoadUtil.load(vehicle.getVehiclePic(), ivCarPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(vehicle.getDrivingLicenseFirstPic(), ivDriveLicensePhoto, R.mipmap.default_document);
                ImageLoadUtil.load(vehicle.getTransportLicensePic(), ivTransCertiPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(vehicle.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(vehicle.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(vehicle.getLicenceNoPic(), ivLicencePhoto, R.mipmap.default_document);
            } else {
                ImageLoadUtil.load(vehicle.getVehiclePic(), ivCarPhoto);
                ImageLoadUtil.load(vehicle.getDrivingLicenseFirstPic(), ivDriveLicensePhoto);
                ImageLoadUtil.load(vehicle.getTransportLicensePic(), ivTransCertiPhoto);
                ImageLoadUtil.load(vehicle.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto);
                ImageLoadUtil.load(vehicle.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto);
                ImageLoadUtil.load(vehicle.getLicenceNoPic(), ivLicencePhoto);
            }
            // Copying every stored picture URL and field means a modify save resends unchanged
            // values instead of blanking them.
            paramVo.setVehiclePic(vehicle.getVehiclePic());
            paramVo.setDrivingLicenseFirstPic(vehicle.getDrivingLicenseFirstPic());
            paramVo.setTransportLicensePic(vehicle.getTransportLicensePic());
            paramVo.setDrivingLicenseSecondPic(vehicle.getDrivingLicenseSecondPic());
            paramVo.setDrivingLicenseThirdPic(vehicle.getDrivingLicenseThirdPic());
            paramVo.setLicenceNoPic(vehicle.getLicenceNoPic());
            paramVo.setLicenceNo(vehicle.getLicenceNo());
            paramVo.setTruckLength(vehicle.getTruckLength());
            paramVo.setLicensePlateColor(vehicle.getLicensePlateColor());
            paramVo.setOwnerName(vehicle.getOwnerName());
            paramVo.setVin(vehicle.getVin());
            paramVo.setRegistrationDate(vehicle.getRegistrationDate());
            paramVo.setIssueDate(vehicle.getIssueDate());
            paramVo.setIssuingAuthority(vehicle.getIssuingAuthority());
            paramVo.setVehicleNature(vehicle.getVehicleNature());
            paramVo.setVehicleEnergyType(vehicle.getVehicleEnergyType());
            paramVo.setTotalMass(vehicle.getTotalMass());

            // Fields guarded by isEmpty keep any text already present when the record has no
            // value, while fields set without a check above are always replaced.
            if (!TextUtils.isEmpty(vehicle.getVin())) {
                etFrameNum.setText(vehicle.getVin());
            }
            if (!TextUtils.isEmpty(vehicle.getRegistrationDate())) {
                tvRegistDate.setText(vehicle.getRegistrationDate());
            }
            if (!TextUtils.isEmpty(vehicle.getIssueDate())) {
                tvGetCardDate.setText(vehicle.getIssueDate());
            }
            if (!TextUtils.isEmpty(vehicle.getIssuingAuthority())) {
                etPubOrg.setText(vehicle.getIssuingAuthority());
            }
            if (!TextUtils.isEmpty(vehicle.getVehicleNature())) {
                etUseType.setText(vehicle.getVehicleNature());
            }
            if (!TextUtils.isEmpty(vehicle.getVehicleEnergyType())) {
                etEnergyType.setText(vehicle.getVehicleEnergyType());
            }
            if (!TextUtils.isEmpty(vehicle.getTotalMass())) {
                etTotalWeight.setText(vehicle.getTotalMass());
            }
        }

    }

    @Override
    public void uploadPicSuccess(List<UploadVo> data, int requestCode) {
        // Only the first returned item is used; a null or empty list leaves the slot unchanged.
        if (data != null && data.size() > 0) {
            UploadVo uploadVo = data.get(0);
            // Camera and album codes for the same document share a branch, so the source of the
            // picture does not matter once uploaded.
            if (requestCode == REQUEST_ALBUM_CAR_CODE || requestCode == REQUEST_CAMERA_CAR_CODE) {
                ImageLoadUtil.load(uploadVo.getPath(), ivCarPhoto);
                paramVo.setVehiclePic(uploadVo.getPath());
            } else if (requestCode == REQUEST_CAMERA_DRIVE_LICENSE_CODE || requestCode == REQUEST_ALBUM_DRIVE_LICENSE_CODE) {
                ImageLoadUtil.load(uploadVo.getPath(), ivDriveLicensePhoto);
                paramVo.setDrivingLicenseFirstPic(uploadVo.getPath());
            } else if (requestCode == REQUEST_CAMERA_TRANS_CERTI_CODE || requestCode == REQUEST_ALBUM_TRANS_CERTI_CODE) {
                ImageLoadUtil.load(uploadVo.getPath(), ivTransCertiPhoto);
                paramVo.setTransportLicensePic(uploadVo.getPath());
            } else if (requestCode == REQUEST_CAMERA_LICENCE_NO_CODE || requestCode == REQUEST_ALBUM_LICENCE_NO_CODE) {
                ImageLoadUtil.load(uploadVo.getPath(), ivLicencePhoto);
                paramVo.setLicenceNoPic(uploadVo.getPath());
            } else if (requestCode == REQUEST_CAMERA_DRIVE_LICENSE_SECOND_CODE || requestCode == REQUEST_ALBUM_DRIVE_LICENSE_SECOND_CODE) {
                ImageLoadUtil.load(uploadVo.getPath(), ivDriveLicenseSecondPhoto);
                paramVo.setDrivingLicenseSecondPic(uploadVo.getPath());
            } else if (requestCode == REQUEST_CAMERA_DRIVE_LICENSE_THIRD_CODE || requestCode == REQUEST_ALBUM_DRIVE_LICENSE_THIRD_CODE) {
                ImageLoadUtil.load(uploadVo.getPath(), ivDriveLicenseThirdPhoto);
                paramVo.setDrivingLicenseThirdPic(uploadVo.getPath());
            }
        }
    }

    @Override
    public void addSuccess() {
        // Reports success to the screen that opened this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 识别行驶证
     */
    private void recognizeDriveLicense(final String imagePath) {
        // Turns on progress so taps on this slot are ignored while recognition and upload run.
        ivDriveLicensePhoto.showProgress(true);
        RecognizeService.recVehicleLicense(AddVehicleActivity.this, imagePath, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                Logger.d("result:::" + result);
                try {
                    // Any failure while parsing or reading the OCR result, including a missing
                    // words_result, is caught so that the upload below still runs.
                    VehicleBean vehicleBean = new Gson().fromJson(result, VehicleBean.class);
                    if (vehicleBean != null) {
                        VehicleBean.WordsResultBean wordsResultBean = vehicleBean.getWords_result();
                        // Each recognized field overwrites the form only when it is present and
                        // non-empty, leaving manual input otherwise.
                        if (wordsResultBean.get车辆识别代号() != null && !TextUtils.isEmpty(wordsResultBean.get车辆识别代号().getWords())) {
                            etFrameNum.setText(wordsResultBean.get车辆识别代号().getWords());
                        }
                        if (wordsResultBean.get注册日期() != null && !TextUtils.isEmpty(wordsResultBean.get注册日期().getWords())) {
                            // The OCR date comes as yyyyMMdd and is turned into the yyyy-MM-dd
                            // form the date pickers also produce.
                            tvRegistDate.setText(DateUtils.formatDate(wordsResultBean.get注册日期().getWords(), "yyyyMMdd", "yyyy-MM-dd"));
                        }
                        if (wordsResultBean.get发证日期() != null && !TextUtils.isEmpty(wordsResultBean.get发证日期().getWords())) {
                            tvGetCardDate.setText(DateUtils.formatDate(wordsResultBean.get发证日期().getWords(), "yyyyMMdd", "yyyy-MM-dd"));
                        }
                        if (wordsResultBean.get使用性质() != null && !TextUtils.isEmpty(wordsResultBean.get使用性质().getWords())) {
                            etUseType.setText(wordsResultBean.get使用性质().getWords());
                        }
                        if (wordsResultBean.get所有人() != null && !TextUtils.isEmpty(wordsResultBean.get所有人().getWords())) {
                            etOwnerName.setText(wordsResultBean.get所有人().getWords());
                        }
                    }
                } catch (Exception e) {
                    // 识别结果解析失败时忽略，照常上传图片
                }
                // Uploads under the camera code even for album picks, which is harmless because
                // uploadPicSuccess routes both codes for this slot to the same picture.
                mPresenter.uploadPic(imagePath, ivDriveLicensePhoto, REQUEST_CAMERA_DRIVE_LICENSE_CODE);
            }

            @Override
            public void onError(OCRError error) {
                // An OCR error does not block the picture: it is still uploaded, and the error
                // message is shown afterwards.
                mPresenter.uploadPic(imagePath, ivDriveLicensePhoto, REQUEST_CAMERA_DRIVE_LICENSE_CODE);
                showToast(error.getMessage());
            }
        });
    }
}
