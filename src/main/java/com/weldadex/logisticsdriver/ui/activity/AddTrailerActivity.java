/*
 * Screen for adding, editing or viewing one trailer's plate, plate colour and document photos. The
 * "type" extra picks the mode: "detail" is read-only, "modify" loads an existing trailer for
 * editing, and anything else is a new entry. Loaded details, photo uploads and OCR results all
 * write into the shared paramVo, which the save button hands to the presenter. In add mode, typing
 * a seven-character plate asks the presenter for an existing trailer, and a successful result
 * switches the page into detail mode.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.bean.VehicleBean;
import com.baidu.ocr.sdk.exception.OCRError;
import com.weldadex.logisticsdriver.R;
import com.baidu.ocr.ui.camera.RecognizeService;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.mvp.presenter.AddTrailerPresenter;
import com.weldadex.logisticsdriver.mvp.view.AddTrailerView;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.textFilter.NoIOFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.paramvo.AddTrailerParamVo;
import com.weldadex.network.vo.TrailerDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.app.App;
import com.valsavan.base.util.AppUtils;
import com.valsavan.base.util.DateUtils;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加车辆页面
 * */
@Route(path = "/logis_app/AddTrailerActivity")
public class AddTrailerActivity extends MBaseActivity<AddTrailerPresenter> implements AddTrailerView {
    /**
     * Mode switch compared against "detail" and "modify"; null or any other value means add. It is
     * also reassigned to "detail" when a plate lookup returns an existing trailer.
     */
    @Autowired(name = "type")
    String pageType;//detail 车辆详情 modify 车辆修改
    /**
     * Id of the trailer to load in detail or modify mode; it is copied into paramVo and passed to
     * getDetail.
     */
    @Autowired(name = "trailerId")
    String trailerId;
    @Autowired(name = "driverId")
    String driverId;
    @BindView(R.id.etPlateNum)
    EditText etPlateNum;
    @BindView(R.id.tvPlateColor)
    TextView tvPlateColor;
    @BindView(R.id.ivDriveLicensePhoto)
    ProgressImageView ivDriveLicensePhoto;
    @BindView(R.id.ivTransCertiPhoto)
    ProgressImageView ivTransCertiPhoto;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.ivDriveLicenseSecondPhoto)
    ProgressImageView ivDriveLicenseSecondPhoto;
    @BindView(R.id.ivDriveLicenseThirdPhoto)
    ProgressImageView ivDriveLicenseThirdPhoto;
    @BindView(R.id.ivLicencePhoto)
    ProgressImageView ivLicencePhoto;
    @BindView(R.id.llPlateColor)
    LinearLayout llPlateColor;
    @BindView(R.id.tvRejectReason)
    TextView tvRejectReason;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ivPlateColor)
    View ivPlateColor;
    /**
     * Request body built up across the screen: defaults from initData, every field copied from
     * loaded details, server paths from uploads, OCR results, and the plate text and colour read
     * at save time.
     */
    private AddTrailerParamVo paramVo;
    /**
     * Last loaded details; in detail mode, photo taps read the picture URLs for the preview popup
     * from here.
     */
    private TrailerDetailVo trailerDetail;
    /**
     * Plate most recently sent for lookup, so that retyping the same seven characters does not
     * send the request again.
     */
    private String lastPlateNum;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_trailer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        paramVo = new AddTrailerParamVo();
        // Plate type starts as "1" and is overwritten by the loaded value when details arrive.
        paramVo.setPlatenoType("1");
        // trailerId is null when no extra was given, as in add mode.
        paramVo.setTrailerId(trailerId);
    }

    @Override
    public void initPresenter() {
        mPresenter = new AddTrailerPresenter();
        // initView and the plate watcher call into mPresenter, so it has to be created and
        // attached before those run.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.add_trailer));
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        wang.relish.widget.vehicleedittext.VehicleKeyboardHelper mHelper = new wang.relish.widget.vehicleedittext.VehicleKeyboardHelper();
        mHelper.bind(etPlateNum);
        // 监听输入框输入
        etPlateNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is removed around setText because setText fires onTextChanged again
                // and would otherwise recurse; it is re-added afterwards so later edits are still
                // upper-cased.
                etPlateNum.removeTextChangedListener(this);
                etPlateNum.setText(s.toString().toUpperCase());
                // Puts the cursor just after the inserted text: typing one letter at position 3
                // gives start 3 and count 1, so the cursor lands at 4 instead of moving to the
                // start after setText.
                etPlateNum.setSelection(start+count);
                etPlateNum.addTextChangedListener(this);
                // The lookup fires only in add mode, once the plate reaches seven characters, and
                // only when it differs from the last plate looked up; deleting a character and
                // retyping it sends no new request.
                if (s.length() == 7 && !s.toString().equals(lastPlateNum) && !"detail".equals(pageType) && !"modify".equals(pageType)) {
                    mPresenter.getDetailByTruckNo(s.toString());
                    lastPlateNum = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Detail mode hides save and the colour arrow, locks the plate and colour, then requests
        // the trailer; the fields are filled later in getDetailSuccess.
        if (pageType != null && pageType.equals("detail")) {
            setTitle(R.string.trailer_detail_title);
            tvSave.setVisibility(View.GONE);
            etPlateNum.setEnabled(false);
            llPlateColor.setEnabled(false);
            ivPlateColor.setVisibility(View.GONE);
            mPresenter.getDetail(trailerId);
        } else if (pageType != null && pageType.equals("modify")) {
            setTitle(R.string.modify_trailer_title);
            mPresenter.getDetail(trailerId);
            etPlateNum.setEnabled(false);
        } else {
            setTitle(R.string.add_trailer);
        }
    }

    @Override
    public void addSuccess() {
        // RESULT_OK tells the launching screen that the trailer was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getDetailSuccess(TrailerDetailVo trailerDetailVo) {
        // A null result leaves the screen and paramVo unchanged.
        if (trailerDetailVo != null) {
            trailerDetail = trailerDetailVo;
            // Audit status 3 shows the reject line; an empty reason falls back to a stock message.
            if (trailerDetailVo.getAuditStatus() == 3) {
                tvRejectReason.setVisibility(View.VISIBLE);
                tvRejectReason.setText(String.format(getResources().getString(R.string.trailer_reject_reason_format), TextUtils.isEmpty(trailerDetailVo.getRejectReason()) ? getResources().getString(R.string.trailer_no_reject_reason) : trailerDetailVo.getRejectReason()));
            } else tvRejectReason.setVisibility(View.GONE);
            trailerDetailVo.getDriverId();
            if (!TextUtils.isEmpty(trailerDetailVo.getTrailerNo())) {
                // The length filter is set to the loaded plate's own length, so a seven-character
                // plate caps the field at seven characters; the filters are set before setText so
                // the loaded text passes through them as well.
                InputFilter[] filters = {new NoSpaceFilter(), new NoIOFilter(), new InputFilter.LengthFilter(trailerDetailVo.getTrailerNo().length())};
                etPlateNum.setFilters(filters);
                // This setText still goes through the upper-casing watcher; on the paths shown,
                // pageType is already "detail" or "modify" here, so it triggers no new lookup.
                etPlateNum.setText(trailerDetailVo.getTrailerNo());
            }
            paramVo.setPlatenoType(trailerDetailVo.getPlatenoType());
            paramVo.setVehicleType(trailerDetailVo.getVehicleType());
            tvPlateColor.setText(trailerDetailVo.getTrailerNoColor());
            // Detail mode gives the loader a default document placeholder; the editable modes use
            // the two-argument overload.
            if (pageType != null && pageType.equals("detail")) {
                ImageLoadUtil.load(trailerDetailVo.getDrivingLicenseFirstPic(), ivDriveLicensePhoto, R.mipmap.default_document);
                ImageLoadUtil.load(trailerDetailVo.getTransportLicensePic(), ivTransCertiPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(trailerDetailVo.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(trailerDetailVo.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto, R.mipmap.default_document);
                ImageLoadUtil.load(trailerDetailVo.getLicenceNoPic(), ivLicencePhoto, R.mipmap.default_document);

            } else {
                ImageLoadUtil.load(trailerDetailVo.getDrivingLicenseFirstPic(), ivDriveLicensePhoto);
                ImageLoadUtil.load(trailerDetailVo.getTransportLicensePic(), ivTransCertiPhoto);
                ImageLoadUtil.load(trailerDetailVo.getDrivingLicenseSecondPic(), ivDriveLicenseSecondPhoto);
                ImageLoadUtil.load(trailerDetailVo.getDrivingLicenseThirdPic(), ivDriveLicenseThirdPhoto);

                ImageLoadUtil.load(trailerDetailVo.getLicenceNoPic(), ivLicencePhoto);
            }
            // Every loaded field is copied into paramVo so that saving in modify mode resends the
            // stored values for anything the user does not change.
            paramVo.setTrailerPic(trailerDetailVo.getTrailerPic());
            paramVo.setDrivingLicenseFirstPic(trailerDetailVo.getDrivingLicenseFirstPic());
            paramVo.setTransportLicensePic(trailerDetailVo.getTransportLicensePic());
            paramVo.setDrivingLicenseSecondPic(trailerDetailVo.getDrivingLicenseSecondPic());
            paramVo.setDrivingLicenseThirdPic(trailerDetailVo.getDrivingLicenseThirdPic());
            paramVo.setLicenceNoPic(trailerDetailVo.getLicenceNoPic());
            paramVo.setTrailerLicensePic(trailerDetailVo.getTrailerLicensePic());
            paramVo.setLicenceNo(trailerDetailVo.getLicenceNo());
            paramVo.setTruckLength(String.valueOf(trailerDetailVo.getTruckLength()));
            paramVo.setLicensePlateColor(trailerDetailVo.getLicensePlateColor());
            paramVo.setOwnerName(trailerDetailVo.getOwnerName());
            paramVo.setBrandModel(trailerDetailVo.getBrandModel());
            paramVo.setTrailerNo(trailerDetail.getTrailerNo());
            paramVo.setTrailerNoColor(trailerDetail.getTrailerNoColor());
            paramVo.setVin(trailerDetail.getVin());
            paramVo.setRegistrationDate(trailerDetail.getRegistrationDate());
            paramVo.setIssueDate(trailerDetail.getIssueDate());
            paramVo.setIssuingAuthority(trailerDetail.getIssuingAuthority());
            paramVo.setVehicleNature(trailerDetail.getVehicleNature());
            paramVo.setVehicleEnergyType(trailerDetail.getVehicleEnergyType());
            paramVo.setTotalMass(trailerDetail.getTotalMass());
            paramVo.setTrailerLicensePic(trailerDetail.getTrailerLicensePic());
        }
    }

    @Override
    public void getDetailByTruckNoSuccess(TrailerDetailVo trailerDetailVo) {
        // Setting pageType before calling getDetailSuccess makes it take the detail branch for
        // images, stops further plate lookups in the watcher, and makes photo taps open previews
        // instead of the chooser.
        pageType = "detail";
        etPlateNum.setEnabled(false);
        llPlateColor.setEnabled(false);
        getDetailSuccess(trailerDetailVo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each document has a pair of request codes. The camera code returns the file path in the
        // "savePath" extra, and the album code returns a Photo list under "keyOfEasyPhotosResult",
        // of which only the first item is used. Results other than RESULT_OK, or with null data,
        // are ignored.
        if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST && resultCode == RESULT_OK ) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                // Only the first licence page goes through OCR. Recognition and upload are both
                // started here and run independently; OCR only fills text fields in paramVo.
                recognizeVehicleLicense(savePath);
                // uploadPic receives the target view and the request code; the code comes back in
                // uploadPicSuccess to pick the field.
                mPresenter.uploadPic(savePath, ivDriveLicensePhoto, AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST_SDK && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mediaList =  data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mediaList != null && mediaList.size() > 0) {
                    Photo image = mediaList.get(0);
                    recognizeVehicleLicense(image.path);
                    // The camera code is passed even for this album result; uploadPicSuccess
                    // treats both codes of a pair alike, so either one reaches the same view and
                    // field.
                    mPresenter.uploadPic(image.path, ivDriveLicensePhoto, AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_TRANS_CERTI && resultCode == RESULT_OK ) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, ivTransCertiPhoto, AppConstants.REQUEST_CODE_TRANS_CERTI);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_TRANS_CERTI_SDK && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mediaList =  data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mediaList != null && mediaList.size() > 0) {
                    Photo image = mediaList.get(0);
                    mPresenter.uploadPic(image.path, ivTransCertiPhoto, AppConstants.REQUEST_CODE_TRANS_CERTI_SDK);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVER_LICENSE && resultCode == RESULT_OK ) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, ivLicencePhoto, AppConstants.REQUEST_CODE_DRIVER_LICENSE);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVER_LICENSE_SDK && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mediaList =  data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mediaList != null && mediaList.size() > 0) {
                    Photo image = mediaList.get(0);
                    mPresenter.uploadPic(image.path, ivLicencePhoto, AppConstants.REQUEST_CODE_DRIVER_LICENSE_SDK);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT && resultCode == RESULT_OK ) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, ivDriveLicenseSecondPhoto, AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT_SDK && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mediaList =  data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mediaList != null && mediaList.size() > 0) {
                    Photo image = mediaList.get(0);
                    mPresenter.uploadPic(image.path, ivDriveLicenseSecondPhoto, AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT_SDK);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD && resultCode == RESULT_OK ) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, ivDriveLicenseThirdPhoto, AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD_SDK && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> mediaList =  data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (mediaList != null && mediaList.size() > 0) {
                    Photo image = mediaList.get(0);
                    mPresenter.uploadPic(image.path, ivDriveLicenseThirdPhoto, AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD_SDK);
                }
            }
        }
    }

    @OnClick({R.id.imgbtnBack, R.id.tvSave, R.id.ivDriveLicensePhoto, R.id.ivTransCertiPhoto, R.id.ivLicencePhoto, R.id.llPlateColor, R.id.ivDriveLicenseSecondPhoto, R.id.ivDriveLicenseThirdPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvSave://保存编辑
                // Plate and colour are read from the views at save time, overriding values copied
                // from loaded details or picked earlier. paramVo goes to the presenter together
                // with pageType and the literal 7.
                String plateNum = etPlateNum.getText().toString().trim();
                String plateColor = tvPlateColor.getText().toString().trim();
                paramVo.setTrailerNo(plateNum);
                paramVo.setTrailerNoColor(plateColor);
                mPresenter.addTrailer(paramVo, pageType, 7);
                break;
            case R.id.ivDriveLicensePhoto://行驶证主页
                // Taps are ignored while this view reports that it is showing progress; uploadPic
                // is given the same view.
                if (ivDriveLicensePhoto.getShowProgress())
                    return;
                // In detail mode the stored picture URL from trailerDetail is previewed. Otherwise
                // the chooser opens with this document's album code, camera code and a fixed save
                // file from FileUtils.
                if (pageType != null && pageType.equals("detail"))
                    new PopUtils().showPhotoPop(activity, trailerDetail.getDrivingLicenseFirstPic());
                else
                    showPhotoChooser(AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST_SDK,AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST, FileUtils.getSaveDriveLisenseFile(App.instance).getAbsolutePath());
                break;
            case R.id.ivDriveLicenseSecondPhoto://行驶证副页
                if (ivDriveLicenseSecondPhoto.getShowProgress())
                    return;
                if (pageType != null && pageType.equals("detail"))
                    new PopUtils().showPhotoPop(activity, trailerDetail.getDrivingLicenseSecondPic());
                else
                    showPhotoChooser(AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT_SDK, AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT, FileUtils.getSaveDriveLisenseSecondFile(App.instance).getAbsolutePath());
                break;
            case R.id.ivDriveLicenseThirdPhoto://行驶证第三页
                if (ivDriveLicenseThirdPhoto.getShowProgress())
                    return;
                if (pageType != null && pageType.equals("detail"))
                    new PopUtils().showPhotoPop(activity, trailerDetail.getDrivingLicenseThirdPic());
                else
                    showPhotoChooser(AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD_SDK,AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD,FileUtils.getSaveDriveLisenseThirdFile(App.instance).getAbsolutePath());
                break;
            case R.id.ivTransCertiPhoto://道路运输证
                if (ivTransCertiPhoto.getShowProgress())
                    return;
                if (pageType != null && pageType.equals("detail"))
                    new PopUtils().showPhotoPop(activity, trailerDetail.getTransportLicensePic());
                else
                    showPhotoChooser(AppConstants.REQUEST_CODE_TRANS_CERTI_SDK,AppConstants.REQUEST_CODE_TRANS_CERTI,FileUtils.getSaveTransCertiFile(App.instance).getAbsolutePath());
                break;
            case R.id.ivLicencePhoto://营运证
                if (ivLicencePhoto.getShowProgress())
                    return;
                if (pageType != null && pageType.equals("detail"))
                    new PopUtils().showPhotoPop(activity, trailerDetail.getLicenceNoPic());
                else
                    showPhotoChooser(AppConstants.REQUEST_CODE_DRIVER_LICENSE_SDK,AppConstants.REQUEST_CODE_DRIVER_LICENSE,FileUtils.getSaveLicenceNoFile(App.instance).getAbsolutePath());
                break;
            case R.id.llPlateColor:
                // Four fixed colour labels. The current label is passed to the popup, and a pick
                // updates both the label and paramVo.
                List<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.trailer_plate_yellow));
                list.add(getResources().getString(R.string.trailer_plate_blue));
                list.add(getResources().getString(R.string.trailer_plate_yellow_green));
                list.add(getResources().getString(R.string.trailer_plate_green));
                new PopUtils().showBottomPops(activity, list, tvPlateColor.getText().toString().trim(), llContent, llContent, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String name) {
                        tvPlateColor.setText(name);
                        paramVo.setTrailerNoColor(name);
                    }
                });
                break;
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> vo, int requestCode) {
        // A null or empty upload list is ignored. The request code picks the view and the paramVo
        // field; both codes of a pair map to the same target, and an unmatched code does nothing.
        if (vo != null && vo.size() > 0) {
            UploadVo uploadVo = vo.get(0);
            if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST_SDK || requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST) {
                // Shows the uploaded copy from its returned path and stores that path, not the
                // local file, in paramVo.
                ImageLoadUtil.load(uploadVo.getPath(), ivDriveLicensePhoto);
                paramVo.setDrivingLicenseFirstPic(uploadVo.getPath());
            } else if (requestCode == AppConstants.REQUEST_CODE_TRANS_CERTI || requestCode == AppConstants.REQUEST_CODE_TRANS_CERTI_SDK) {
                ImageLoadUtil.load(uploadVo.getPath(), ivTransCertiPhoto);
                paramVo.setTransportLicensePic(uploadVo.getPath());
            } else if (requestCode == AppConstants.REQUEST_CODE_DRIVER_LICENSE || requestCode == AppConstants.REQUEST_CODE_DRIVER_LICENSE_SDK) {
                ImageLoadUtil.load(uploadVo.getPath(), ivLicencePhoto);
                paramVo.setLicenceNoPic(uploadVo.getPath());
            } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT || requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT_SDK) {
                ImageLoadUtil.load(uploadVo.getPath(), ivDriveLicenseSecondPhoto);
                paramVo.setDrivingLicenseSecondPic(uploadVo.getPath());
            } else if (requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD || requestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_THIRD_SDK) {
                ImageLoadUtil.load(uploadVo.getPath(), ivDriveLicenseThirdPhoto);
                paramVo.setDrivingLicenseThirdPic(uploadVo.getPath());
            }
        }
    }

    /**
     * Shows a bottom sheet offering to take a photo or choose one from the album; results come
     * back to onActivityResult under cameraRequestCode or albumRequestCode.
     */
    private void showPhotoChooser(int albumRequestCode, int cameraRequestCode, String savePath) {
        List<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.take_photo));
        strings.add(getResources().getString(R.string.choose_from_album));
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The popup is anchored to the first child of the content frame, which is the root of this
        // activity's layout.
        rootView = (ViewGroup) rootView.getChildAt(0);
        View topView = null;
        // A sample-image header is inflated for four document types; the third licence page
        // matches none of them, so its sheet has no header.
        if (albumRequestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST_SDK || albumRequestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_FIRST)
            topView = LayoutInflater.from(activity).inflate(R.layout.pop_sample_drive_license_first, null);
        else if (albumRequestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT || albumRequestCode == AppConstants.REQUEST_CODE_DRIVE_LISENSE_PASSPORT_SDK)
            topView = LayoutInflater.from(activity).inflate(R.layout.pop_sample_drive_license_second, null);
        else if (albumRequestCode == AppConstants.REQUEST_CODE_TRANS_CERTI || albumRequestCode == AppConstants.REQUEST_CODE_TRANS_CERTI_SDK)
            topView = LayoutInflater.from(activity).inflate(R.layout.pop_sample_trans_certi, null);
        else if (albumRequestCode == AppConstants.REQUEST_CODE_DRIVER_LICENSE || albumRequestCode == AppConstants.REQUEST_CODE_DRIVER_LICENSE_SDK)
            topView = LayoutInflater.from(activity).inflate(R.layout.pop_sample_licence, null);
        if (topView != null) {
            ImageView imageView = topView.findViewById(R.id.image);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The height keeps the sample image at 528:654 of the width left after 48dp of margin.
            // On a 1080px window where 48dp is 144px, (1080 − 144) × 528 / 654 ≈ 755.66, which is
            // truncated to 755px.
            params.height = (int) (((double) AppUtils.getWindowWidth(activity) - (double) AppUtils.dp2px(48.0F)) * 528.0 / 654.0);
            imageView.setLayoutParams(params);
        }
        new PopUtils().showBottomPops(activity, strings, "", rootView, rootView, topView, new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String name) {
                // The choice is matched by comparing the tapped label with the take-photo string;
                // any other label opens the album.
                if (getResources().getString(R.string.take_photo).equals(name)) {
                    // The camera screen starts with cameraRequestCode and writes to savePath; its
                    // select callback opens the album with albumRequestCode instead, so either
                    // result code can come back from this branch.
                    com.cjt2325.cameralibrary.CameraSelection.createCamera(activity).setOnSelectListener(new com.cjt2325.cameralibrary.CameraSelection.OnSelectListener() {
                        @Override
                        public void onSelect() {
                            com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity, false, app.photos.picker.engine.AlbumImageEngine.getInstance())
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(albumRequestCode);
                        }
                    }).start(cameraRequestCode, savePath);
                } else {
                    // Album picker with the puzzle and clean menus turned off; its result arrives
                    // under albumRequestCode.
                    com.huantansheng.easyphotos.EasyPhotos.createAlbum(activity, false, app.photos.picker.engine.AlbumImageEngine.getInstance())
                            .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                            .setPuzzleMenu(false)
                            .setCleanMenu(false)
                            .start(albumRequestCode);
                }
            }
        });
    }

    /**
     * Sends the image to the OCR service and, on a result, copies the recognised fields into
     * paramVo without showing them on screen.
     */
    private void recognizeVehicleLicense(String vehicleLicensePath) {
        RecognizeService.ServiceListener listener = new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                Logger.d("result:::" + result);
                // Any exception while parsing or copying is swallowed, including one from a null
                // words_result; fields already set before it stay set.
                try {
                    Gson gson = new Gson();
                    VehicleBean vehicle = gson.fromJson(result, VehicleBean.class);
                    if (vehicle != null) {
                        VehicleBean.WordsResultBean wordsResultBean = vehicle.getWords_result();
                        // Each field is copied only when it is present with non-empty words, so a
                        // partial result leaves the other fields in paramVo as they were.
                        if (wordsResultBean.get车辆识别代号() != null && !TextUtils.isEmpty(wordsResultBean.get车辆识别代号().getWords()))
                            paramVo.setVin(wordsResultBean.get车辆识别代号().getWords());
                        if (wordsResultBean.get注册日期() != null && !TextUtils.isEmpty(wordsResultBean.get注册日期().getWords()))
                            paramVo.setRegistrationDate(DateUtils.formatDate(wordsResultBean.get注册日期().getWords(), "yyyyMMdd", "yyyy-MM-dd"));
                        if (wordsResultBean.get发证日期() != null && !TextUtils.isEmpty(wordsResultBean.get发证日期().getWords()))
                            paramVo.setIssueDate(DateUtils.formatDate(wordsResultBean.get发证日期().getWords(), "yyyyMMdd", "yyyy-MM-dd"));
                        if (wordsResultBean.get使用性质() != null && !TextUtils.isEmpty(wordsResultBean.get使用性质().getWords()))
                            paramVo.setVehicleNature(wordsResultBean.get使用性质().getWords());
                        if (wordsResultBean.get所有人() != null && !TextUtils.isEmpty(wordsResultBean.get所有人().getWords()))
                            paramVo.setOwnerName(wordsResultBean.get所有人().getWords());
                        if (wordsResultBean.get品牌型号() != null && !TextUtils.isEmpty(wordsResultBean.get品牌型号().getWords()))
                            paramVo.setBrandModel(wordsResultBean.get品牌型号().getWords());
                    }
                } catch (Exception e) {
                }
            }

            // An OCR error leaves paramVo unchanged; the upload started next to it in
            // onActivityResult is unaffected.
            @Override
            public void onError(OCRError error) {

            }
        };
        // Recognition runs with this activity as context, and the listener above receives the
        // outcome.
        RecognizeService.recVehicleLicense(this, vehicleLicensePath, listener);
    }
}
