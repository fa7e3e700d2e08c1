/*
 * Lets a driver enter and submit identity, driving licence and qualification certificate details
 * with photos, or view them while an earlier submission has audit status 1. Values are prefilled
 * first from the routed loginVo and then from the driver detail the presenter returns. Each photo
 * goes through the camera or album picker, optional OCR and then the presenter's upload, and
 * uploadPicSuccess stores the returned path in authParamVo by request code. authParamVo collects
 * data from the detail response, the upload callbacks and the submit click, and the submit hands
 * it to the presenter together with the typed fields. The audit status number decides which
 * controls are shown or locked and whether the page closes.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.event.EventMessage;
import app.event.MessageTypeEvent;
import app.photos.picker.engine.AlbumImageEngine;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.bean.DriverBean;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.weldadex.logisticsdriver.R;
import com.baidu.ocr.ui.camera.RecognizeService;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.DriverPresenter2;
import com.weldadex.logisticsdriver.view.DriverProfileView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.textFilter.ChineseNameFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.util.DateUtils;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.util.Logger;
import com.valsavan.base.util.ToastUtils;
import com.valsavan.base.widget.ProgressImageView;
import com.zxy.tiny.Tiny;

import skin.support.content.res.SkinCompatResources;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path, and the generated injector sets loginVo and isMe from
 * the intent extras of the same names.
 */
@Route(path = "/logis_app/DriverAuthActivity")
public class DriverAuthActivity extends MBaseActivity<DriverPresenter2> implements DriverProfileView {

    @BindView(R.id.iv_driver_avatar)
    ProgressImageView ivDriverAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_id_code)
    EditText etIdCode;
    @BindView(R.id.tv_id_code_title)
    TextView tvIdCodeTitle;
    @BindView(R.id.iv_id_card_forground)
    ProgressImageView ivIdCardForground;
    @BindView(R.id.iv_id_card_background)
    ProgressImageView ivIdCardBackground;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_auth_explain)
    TextView tvAuthExplain;
    @BindView(R.id.iv_drive_card_forground)
    ProgressImageView ivDriveCardForground;
    @BindView(R.id.iv_drive_card_background)
    ProgressImageView ivDriveCardBackground;
    @BindView(R.id.et_drive_card_num)
    EditText etDriveCardNum;
    @BindView(R.id.tv_drive_card_num_title)
    TextView tvDriveCardNumTitle;
    @BindView(R.id.iv_certification_card_forground)
    ProgressImageView ivCertificationCardForground;
    @BindView(R.id.et_certification_card_num)
    EditText etCertificationCardNum;
    @BindView(R.id.tv_certification_card_num_title)
    TextView tvCertificationCardNumTitle;
    @BindView(R.id.tv_id_card_forground_title)
    TextView tvIdCardForgroundTitle;
    @BindView(R.id.tv_drive_card_forground_title)
    TextView tvDriveCardForgroundTitle;
    @BindView(R.id.tv_certification_card_forground_title)
    TextView tvCertificationCardForgroundTitle;
    @BindView(R.id.ll_id_card_forground)
    LinearLayout llIdCardForground;
    @BindView(R.id.ll_id_card_background)
    LinearLayout llIdCardBackground;
    @BindView(R.id.ll_drive_card_forground)
    LinearLayout llDriveCardForground;
    @BindView(R.id.ll_drive_card_background)
    LinearLayout llDriveCardBackground;
    @BindView(R.id.ll_certification_card_forground)
    LinearLayout llCertificationCardForground;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.et_drive_type)
    EditText etDriveType;
    @BindView(R.id.et_pub_org)
    EditText etPubOrg;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_drive_card_third)
    LinearLayout llDriveCardThird;
    @BindView(R.id.iv_drive_card_third)
    ProgressImageView ivDriveCardThird;


    /**
     * Holds everything submitted except the name, ID number, licence number and qualification
     * number: picture paths from uploads or the detail response, OCR values, and the licence
     * fields read at submit. It is created in initData and written by getDriverDetailSuccess,
     * uploadPicSuccess and onSubmitClick, so it has to exist before any of them runs.
     */
    private DriverAuthParamVo authParamVo;

    /**
     * Its driver bean holds the audit status that the photo click handlers check, and this class
     * creates that bean when it is missing before storing a status. When loginVo is null, initView
     * prefills nothing and requests no detail.
     */
    @Autowired(name = "loginVo")
    LoginVo loginVo;
    /**
     * True hides the skip link; false makes initView show the non-cancelable dialog built by
     * showAuthRequiredDialog.
     */
    @Autowired(name = "isMe")
    boolean isMe;

    /**
     * Set to 1 or 0 from the OCR gender in recognizeIdCard and stays 1 when no gender was ever
     * read; it reaches authParamVo only when the front ID card upload succeeds.
     */
    private int sex = 1;//身份证性别
    /**
     * Last values read from the front of the ID card. They persist between recognitions, so a
     * field that is missing from a later result keeps the earlier reading, and uploadPicSuccess
     * applies them only after the upload returns.
     */
    private String ocrName;
    private String ocrIdNumber;
    private String ocrAddress;
    /**
     * Licence class, validity start and end, and first issue date parsed by
     * recognizeDrivingLicense, with dates converted from yyyyMMdd to yyyy-MM-dd. Each stays null
     * until recognised and keeps its last recognised value afterwards.
     */
    private String drivingType;
    private String validStart;
    private String validEnd;
    private String firstIssueDate;

    /**
     * Last detail returned by the presenter; the photo click handlers fall back to its picture
     * paths for the preview popup.
     */
    private DriverDetailVo driverDetail;

    /**
     * Presenter callback after uploadAvatar completes. Besides showing the new image, it writes
     * the URL into the session account when both the login data and the account exist, and it
     * posts message type 8195 on the EventBus for other subscribers.
     */
    @Override
    public void getAvatarSuccess(String imageUrl) {
        ImageLoadUtil.load(imageUrl, ivDriverAvatar, R.mipmap.default_auth_avatar);
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getAccount() != null)
            SessionManager.getInstance().getLoginVo().getAccount().setUserLogo(imageUrl);
        EventBus.getDefault().post(new MessageTypeEvent<>(8195, null));
    }

    /**
     * Presenter callback for getDriverDetail. It copies each non-empty value into the matching
     * field and, for pictures and licence data, into authParamVo, so a resubmission keeps server
     * values the driver did not replace. Empty values leave both untouched. It then stores the
     * audit status in loginVo and applies it with updateAuditState.
     */
    @Override
    public void getDriverDetailSuccess(DriverDetailVo driverDetail) {
        this.driverDetail = driverDetail;
        // -1 means each picture uses its own placeholder; under status 1 every picture uses the
        // shared document placeholder instead. For example, status 1 loads the ID front with
        // default_document, while status 3 loads it with default_card_front.
        int default_img = -1;
        if (driverDetail.getAuditStatus() == 1) {//认证中
            default_img = R.mipmap.default_document;
        }
        if (!TextUtils.isEmpty(driverDetail.getRealName())) {
            etName.setText(driverDetail.getRealName());
            // This local reads the session's LoginVo and shadows the loginVo field; only the real
            // name is written to it here.
            LoginVo loginVo = SessionManager.getInstance().getLoginVo();
            if (loginVo != null) {
                loginVo.getDriver().setRealName(driverDetail.getRealName());
            }
        }
        if (!TextUtils.isEmpty(driverDetail.getIdentityCard())) {
            etIdCode.setText(driverDetail.getIdentityCard());
        }
        if (!TextUtils.isEmpty(driverDetail.getDrivingCard())) {
            etDriveCardNum.setText(driverDetail.getDrivingCard());
        }
        if (!TextUtils.isEmpty(driverDetail.getQualificationNo())) {
            etCertificationCardNum.setText(driverDetail.getQualificationNo());
        }
        // Every picture slot follows one pattern: the server path is kept in authParamVo so an
        // unchanged picture is submitted again, and the image is shown with either its own
        // placeholder or the shared one chosen above.
        if (!TextUtils.isEmpty(driverDetail.getIdcardFrontPic())) {
            authParamVo.setIDcardFrontPic(driverDetail.getIdcardFrontPic());
            if (default_img == -1) {
                ImageLoadUtil.load(driverDetail.getIdcardFrontPic(), ivIdCardForground, R.mipmap.default_card_front);
            } else {
                ImageLoadUtil.load(driverDetail.getIdcardFrontPic(), ivIdCardForground, default_img);
            }
        }
        if (!TextUtils.isEmpty(driverDetail.getIdcardObversePic())) {
            authParamVo.setIDcardObversePic(driverDetail.getIdcardObversePic());
            if (default_img == -1) {
                ImageLoadUtil.load(driverDetail.getIdcardObversePic(), ivIdCardBackground, R.mipmap.default_id_card_back);
            } else {
                ImageLoadUtil.load(driverDetail.getIdcardObversePic(), ivIdCardBackground, default_img);
            }
        }
        if (!TextUtils.isEmpty(driverDetail.getDriverLicenseOriginalPic())) {
            authParamVo.setDriverLicenseOriginalPic(driverDetail.getDriverLicenseOriginalPic());
            if (default_img == -1) {
                ImageLoadUtil.load(driverDetail.getDriverLicenseOriginalPic(), ivDriveCardForground, R.mipmap.default_card_front);
            } else {
                ImageLoadUtil.load(driverDetail.getDriverLicenseOriginalPic(), ivDriveCardForground, default_img);
            }
        }
        if (!TextUtils.isEmpty(driverDetail.getDriverLicenseSecondaryPic())) {
            authParamVo.setDriverLicenseSecondaryPic(driverDetail.getDriverLicenseSecondaryPic());
            if (default_img == -1) {
                ImageLoadUtil.load(driverDetail.getDriverLicenseSecondaryPic(), ivDriveCardBackground, R.mipmap.default_license_back);
            } else {
                ImageLoadUtil.load(driverDetail.getDriverLicenseSecondaryPic(), ivDriveCardBackground, default_img);
            }
        }

        if (!TextUtils.isEmpty(driverDetail.getDriverLicenseThirdPic())) {
            authParamVo.setDriverLicenseThirdPic(driverDetail.getDriverLicenseThirdPic());
            if (default_img == -1) {
                ImageLoadUtil.load(driverDetail.getDriverLicenseThirdPic(), ivDriveCardThird, R.mipmap.default_license_back);
            } else {
                ImageLoadUtil.load(driverDetail.getDriverLicenseThirdPic(), ivDriveCardThird, default_img);
            }
        }

        if (!TextUtils.isEmpty(driverDetail.getQualificationPic())) {
            authParamVo.setQualificationPic(driverDetail.getQualificationPic());
            if (default_img == -1) {
                ImageLoadUtil.load(driverDetail.getQualificationPic(), ivCertificationCardForground, R.mipmap.default_qualification_card);
            } else {
                ImageLoadUtil.load(driverDetail.getQualificationPic(), ivCertificationCardForground, default_img);
            }
        }

        // Licence class, authority and validity dates go both to authParamVo and to the fields,
        // because onSubmitClick rereads these fields and would otherwise overwrite the values with
        // empty text.
        if (!TextUtils.isEmpty(driverDetail.getQuasiDriving())) {
            authParamVo.setQuasiDriving(driverDetail.getQuasiDriving());
            etDriveType.setText(driverDetail.getQuasiDriving());
        }

        if (!TextUtils.isEmpty(driverDetail.getIssuingAuthority())) {
            authParamVo.setIssuingAuthority(driverDetail.getIssuingAuthority());
            etPubOrg.setText(driverDetail.getIssuingAuthority());
        }

        if (!TextUtils.isEmpty(driverDetail.getDrivingLimitStart())) {
            authParamVo.setDrivingLimitStart(driverDetail.getDrivingLimitStart());
            tvStartDate.setText(driverDetail.getDrivingLimitStart());
        }

        if (!TextUtils.isEmpty(driverDetail.getDrivingLimit())) {
            authParamVo.setDrivingLimit(driverDetail.getDrivingLimit());
            tvEndDate.setText(driverDetail.getDrivingLimit());
        }

        // Makes sure the driver bean exists before the status is written, then lets
        // updateAuditState rebuild the screen; status 2 there closes the activity.
        if (loginVo != null && loginVo.getDriver() == null) loginVo.setDriver(new LoginVo.DriverBean());
        loginVo.getDriver().setAuditStatus(driverDetail.getAuditStatus());
        updateAuditState(driverDetail.getAuditStatus());
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_driver_auth;
    }

    /**
     * Starts a fresh authParamVo and deletes the files at the capture paths that openImagePicker
     * hands to the camera, so no photo from an earlier visit is found at those paths.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        authParamVo = new DriverAuthParamVo();
        FileUtils.delete(FileUtils.getSaveIdCardForgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveIdCardBackgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveDriveCardForgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveDriveCardBackgroundFile(App.instance));
        FileUtils.delete(FileUtils.getSaveDriveCardThirdFile(App.instance));
        FileUtils.delete(FileUtils.getSaveCertificationCardForgroundFile(App.instance));
    }

    /**
     * The presenter is attached with this activity as both arguments; its results come back
     * through the DriverProfileView callbacks in this class.
     */
    @Override
    public void initPresenter() {
        mPresenter = new DriverPresenter2();
        mPresenter.attachView(this, this);
    }

    /**
     * Sets up input rules, ID and licence number mirroring and the avatar, then picks the initial
     * state. No driver bean gives a fresh form with the submit button. Otherwise the cached values
     * are shown, the server detail is requested and the cached audit status is applied until
     * getDriverDetailSuccess applies the server one.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is what lets onEventMainThread receive the login-expired message.
        EventBus.getDefault().register(this);
        reSizeContent();
        if (isMe) {
            tvJump.setVisibility(View.GONE);
        } else {
            showAuthRequiredDialog();
        }

        // The welcome text is a format string filled with the app_name resource from the OCR UI
        // module's R class.
        tvWelcome.setText(String.format(getResources().getString(R.string.driver_auth_welcome), getResources().getString(com.baidu.ocr.ui.R.string.app_name)));

        // The name allows only what ChineseNameFilter passes, up to 50 characters. The ID and
        // licence numbers reject Chinese characters and spaces, up to 18, and the qualification
        // number follows the same rules up to 30. Filters run in array order on each edit.
        etName.setFilters(new InputFilter[]{new ChineseNameFilter(), new InputFilter.LengthFilter(50)});
        etIdCode.setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(18)});
        etDriveCardNum.setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(18)});
        etCertificationCardNum.setFilters(new InputFilter[]{new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(30)});

        //字母转化大写
        etIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is removed while the text is replaced with its upper-case form;
                // otherwise setText would call this method again without end. The cursor is put
                // back after the inserted characters: typing one letter at index 5 gives start 5,
                // count 1 and the cursor at 6.
                etIdCode.removeTextChangedListener(this);
                etIdCode.setText(s.toString().toUpperCase());
                etIdCode.setSelection(start + count);
                etIdCode.addTextChangedListener(this);

                // The ID number and licence number fields mirror each other. Each watcher writes
                // the other field only when the texts differ, so an update that already matches is
                // not sent back.
                String driver_num = etDriveCardNum.getText().toString().trim();
                if (!s.toString().equals(driver_num)) {
                    etDriveCardNum.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDriveCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the ID field here runs its watcher, which turns the copied text to upper
                // case in that field.
                String id_num = etIdCode.getText().toString().trim();
                if (!s.toString().equals(id_num)) {
                    etIdCode.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads the routed account's avatar with the default avatar placeholder; nothing is loaded
        // when loginVo or its account is null.
        if (loginVo != null && loginVo.getAccount() != null) {
            ImageLoadUtil.load(loginVo.getAccount().getUserLogo(), ivDriverAvatar, R.mipmap.default_auth_avatar);
        }

        if (loginVo != null) {
            // No driver bean means there is no record yet: only the unverified banner and the
            // submit button are set, and no detail is requested.
            if (loginVo.getDriver() == null) {
                tvSubmit.setVisibility(View.VISIBLE);
                tvAuthExplain.setText(getResources().getString(R.string.auth_state_unverified));
                tvAuthExplain.setTextColor(SkinCompatResources.getColor(activity, R.color.color_f2f2f2));
                tvAuthExplain.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_auth_explain_unverified));
            } else {
                // Cached session values fill the text fields at once; getDriverDetailSuccess later
                // overwrites any of them with non-empty server values.
                if (!TextUtils.isEmpty(loginVo.getDriver().getRealName()))
                    etName.setText(loginVo.getDriver().getRealName());
                if (!TextUtils.isEmpty(loginVo.getDriver().getIdentityCard()))
                    etIdCode.setText(loginVo.getDriver().getIdentityCard());
                if (!TextUtils.isEmpty(loginVo.getDriver().getDrivingCard()))
                    etDriveCardNum.setText(loginVo.getDriver().getDrivingCard());
                if (!TextUtils.isEmpty(loginVo.getDriver().getQualificationNo()))
                    etCertificationCardNum.setText(loginVo.getDriver().getQualificationNo());

                // The result comes back through getDriverDetailSuccess, which applies the server
                // audit status again with updateAuditState.
                mPresenter.getDriverDetail(loginVo.getDriver().getDriverId());

                // Status 2 here already finishes the activity with RESULT_OK.
                updateAuditState(loginVo.getDriver().getAuditStatus());
            }
        }
    }

    /**
     * Routes each picker, camera and crop result by request code; a result code other than
     * RESULT_OK or a null intent does nothing. Camera results carry the file path in the
     * "savePath" extra, and album results carry a list under "keyOfEasyPhotosResult" of which only
     * the first photo is used. The ID front and licence front go through OCR first, other
     * documents are uploaded directly, and the avatar is cropped first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_ID_CARD_FRONT_CAMERA && resultCode == Activity.RESULT_OK) {//身份证正面拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                // Front ID images from both album and camera go through compressFrontImage, and
                // recognizeIdCard uploads them under REQUEST_ID_CARD_FRONT_CAMERA, the only front
                // ID code that uploadPicSuccess checks.
                compressFrontImage(path);
            }
        } else if (requestCode == AppConstants.REQUEST_ID_CARD_FRONT_ALBUM && resultCode == Activity.RESULT_OK) {//身份证正面相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    compressFrontImage(p.path);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_ID_CARD_BACK_ALBUM && resultCode == Activity.RESULT_OK) {//身份证反面相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    // The request code travels with the upload and comes back in uploadPicSuccess,
                    // which uses it to choose the slot in authParamVo and the image to refresh.
                    mPresenter.uploadPic(p.path, ivIdCardBackground, AppConstants.REQUEST_ID_CARD_BACK_ALBUM);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_ID_CARD_BACK_CAMERA && resultCode == Activity.RESULT_OK) {//身份证反面拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivIdCardBackground, AppConstants.REQUEST_ID_CARD_BACK_CAMERA);
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_FRONT_CAMERA && resultCode == Activity.RESULT_OK) {//驾驶证正面拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                // Licence front images from either source are recognised first, and
                // recognizeDrivingLicense uploads them under REQUEST_DRIVE_CARD_FRONT_CAMERA
                // whether or not OCR succeeds.
                recognizeDrivingLicense(path);
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_FRONT_ALBUM && resultCode == Activity.RESULT_OK) {//驾驶证正面相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    recognizeDrivingLicense(p.path);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_BACK_CAMERA && resultCode == Activity.RESULT_OK) {//驾驶证副页拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveCardBackground, AppConstants.REQUEST_DRIVE_CARD_BACK_CAMERA);
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_BACK_ALBUM && resultCode == Activity.RESULT_OK) {//驾驶证副页相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    mPresenter.uploadPic(p.path, ivDriveCardBackground, AppConstants.REQUEST_DRIVE_CARD_BACK_ALBUM);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_THIRD_CAMERA && resultCode == Activity.RESULT_OK) {//驾驶证第三页拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivDriveCardThird, AppConstants.REQUEST_DRIVE_CARD_THIRD_CAMERA);
            }
        } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_THIRD_ALBUM && resultCode == Activity.RESULT_OK) {//驾驶证第三页相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    mPresenter.uploadPic(p.path, ivDriveCardThird, AppConstants.REQUEST_DRIVE_CARD_THIRD_ALBUM);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA && resultCode == Activity.RESULT_OK) {//从业资格证正页拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, ivCertificationCardForground, AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA);
            }
        } else if (requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM && resultCode == Activity.RESULT_OK) {//从业资格证正页相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    mPresenter.uploadPic(p.path, ivCertificationCardForground, AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_AVATAR_ALBUM && resultCode == Activity.RESULT_OK) {//个人头像相册选择成功
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    Photo p = resultPhotos.get(0);
                    // Album photos pass their Uri straight to the cropper, while camera paths are
                    // converted with FileUtils.getUri; both crops come back under
                    // REQUEST_AVATAR_CROP.
                    startCropImage(p.uri, AppConstants.REQUEST_AVATAR_CROP);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_AVATAR_CAMERA && resultCode == Activity.RESULT_OK) {//个人头像拍照成功
            if (data != null) {
                String path = data.getStringExtra("savePath");
                startCropImage(FileUtils.getUri(path), AppConstants.REQUEST_AVATAR_CROP);
            }
        } else if (requestCode == AppConstants.REQUEST_AVATAR_CROP && resultCode == Activity.RESULT_OK) {//裁剪完成
            // The cropped file's path, not the original pick, is what uploadDriverAvatar sends.
            uploadDriverAvatar(CropImage.getActivityResult(data).getUri().getPath());
        }
    }

    /**
     * The licence class, its validity dates and the issuing authority are read from their fields
     * here. The other free-text fields go to the presenter as separate arguments, and the pictures
     * and the other OCR values are already held in authParamVo.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitClick(View view) {
        String name = etName.getText().toString().trim();
        String identity = etIdCode.getText().toString().trim();
        String drivingCard = etDriveCardNum.getText().toString().trim();
        String qualificationNo = etCertificationCardNum.getText().toString().trim();
        String issuingAuthority = etPubOrg.getText().toString().trim();
        // These values are written last, so whatever the fields show overrides what OCR or the
        // detail response put into authParamVo earlier.
        authParamVo.setIssuingAuthority(issuingAuthority);
        authParamVo.setQuasiDriving(etDriveType.getText().toString().trim());
        // The date labels are copied untrimmed, exactly as the pickers, the OCR or the detail
        // response left them.
        authParamVo.setDrivingLimitStart(tvStartDate.getText().toString());
        authParamVo.setDrivingLimit(tvEndDate.getText().toString());
        // The presenter receives the collected parameters, the routed login data and the four
        // typed values; a successful outcome returns through submitSuccess.
        mPresenter.submit(authParamVo, loginVo, name, identity, drivingCard, qualificationNo);
    }

    /**
     * Opens the main screen and closes this one without submitting; the link is hidden when isMe
     * is true.
     */
    @OnClick(R.id.tv_jump)
    public void onJumpClick(View view) {
        ARouter.getInstance().build("/logis_app/MainActivity").navigation();
        finish();
    }

    /**
     * A tap is ignored while the avatar's progress indicator is on; otherwise the picker opens
     * with the avatar album and camera codes and the avatar capture file.
     */
    @OnClick(R.id.iv_driver_avatar)
    public void onDriverAvatarClick(View view) {
        if (ivDriverAvatar.getShowProgress())
            return;
        openImagePicker(AppConstants.REQUEST_AVATAR_ALBUM, AppConstants.REQUEST_AVATAR_CAMERA, FileUtils.getSaveAvatarFile(App.instance).getAbsolutePath());
    }

    /**
     * Each document click follows the same pattern. It is ignored while that image shows progress.
     * Under audit status 1 it previews the stored picture from authParamVo, or from driverDetail
     * when authParamVo is null. Otherwise it opens the picker with this document's album and
     * camera codes and capture file.
     */
    @OnClick(R.id.iv_id_card_forground)
    public void onIdCardForgroundClick(View view) {
        if (ivIdCardForground.getShowProgress())
            return;

        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 1) {
            if (authParamVo != null)
                new PopUtils().showPhotoPop(activity, authParamVo.getIDcardFrontPic());
            else if (driverDetail != null) {
                new PopUtils().showPhotoPop(activity, driverDetail.getIdcardFrontPic());
            }
        } else {
            openImagePicker(AppConstants.REQUEST_ID_CARD_FRONT_ALBUM, AppConstants.REQUEST_ID_CARD_FRONT_CAMERA, FileUtils.getSaveIdCardForgroundFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * Same pattern for the ID back, whose picks are uploaded directly without OCR.
     */
    @OnClick(R.id.iv_id_card_background)
    public void onIdCardBackgroundClick(View view) {
        if (ivIdCardBackground.getShowProgress())
            return;

        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 1) {
            if (authParamVo != null)
                new PopUtils().showPhotoPop(activity, authParamVo.getIDcardObversePic());
            else if (driverDetail != null) {
                new PopUtils().showPhotoPop(activity, driverDetail.getIdcardObversePic());
            }
        } else {
            openImagePicker(AppConstants.REQUEST_ID_CARD_BACK_ALBUM, AppConstants.REQUEST_ID_CARD_BACK_CAMERA, FileUtils.getSaveIdCardBackgroundFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * Licence front: picks go through recognizeDrivingLicense before the upload.
     */
    @OnClick(R.id.iv_drive_card_forground)
    public void onDriveCardForgroundClick(View view) {
        if (ivDriveCardForground.getShowProgress())
            return;
        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 1) {
            if (authParamVo != null)
                new PopUtils().showPhotoPop(activity, authParamVo.getDriverLicenseOriginalPic());
            else if (driverDetail != null) {
                new PopUtils().showPhotoPop(activity, driverDetail.getDriverLicenseOriginalPic());
            }
        } else {
            openImagePicker(AppConstants.REQUEST_DRIVE_CARD_FRONT_ALBUM, AppConstants.REQUEST_DRIVE_CARD_FRONT_CAMERA, FileUtils.getSaveDriveCardForgroundFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * Licence secondary page: uploaded directly under its own album or camera code.
     */
    @OnClick(R.id.iv_drive_card_background)
    public void onDriveCardBackgroundClick(View view) {
        if (ivDriveCardBackground.getShowProgress())
            return;

        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 1) {
            if (authParamVo != null)
                new PopUtils().showPhotoPop(activity, authParamVo.getDriverLicenseSecondaryPic());
            else if (driverDetail != null) {
                new PopUtils().showPhotoPop(activity, driverDetail.getDriverLicenseSecondaryPic());
            }
        } else {
            openImagePicker(AppConstants.REQUEST_DRIVE_CARD_BACK_ALBUM, AppConstants.REQUEST_DRIVE_CARD_BACK_CAMERA, FileUtils.getSaveDriveCardBackgroundFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * Qualification certificate: uploaded directly and shown with the qualification placeholder.
     */
    @OnClick(R.id.iv_certification_card_forground)
    public void onCertificationCardForgroundClick(View view) {
        if (ivCertificationCardForground.getShowProgress())
            return;
        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 1) {
            if (authParamVo != null)
                new PopUtils().showPhotoPop(activity, authParamVo.getQualificationPic());
            else if (driverDetail != null) {
                new PopUtils().showPhotoPop(activity, driverDetail.getQualificationPic());
            }
        } else {
            openImagePicker(AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM, AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA, FileUtils.getSaveCertificationCardForgroundFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * Licence third page: uploaded directly and shown with the licence back placeholder.
     */
    @OnClick(R.id.iv_drive_card_third)
    public void onDriveCardThirdClick(View view) {
        if (ivDriveCardThird.getShowProgress())
            return;
        if (loginVo != null && loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 1) {
            if (authParamVo != null)
                new PopUtils().showPhotoPop(activity, authParamVo.getDriverLicenseThirdPic());
            else if (driverDetail != null) {
                new PopUtils().showPhotoPop(activity, driverDetail.getDriverLicenseThirdPic());
            }
        } else {
            openImagePicker(AppConstants.REQUEST_DRIVE_CARD_THIRD_ALBUM, AppConstants.REQUEST_DRIVE_CARD_THIRD_CAMERA, FileUtils.getSaveDriveCardThirdFile(App.instance).getAbsolutePath());
        }
    }

    /**
     * The picker allows dates from 1 Jan 1900 to 1 Jan 2100 and opens on today's date.
     * Calendar.MONTH counts from 0, so May is read as 4 and passed as 5.
     */
    @OnClick(R.id.tv_start_date)
    public void onStartDateClick(View view) {
        DatePicker picker1 = new DatePicker(this);
        picker1.setCanceledOnTouchOutside(true);
        picker1.setUseWeight(true);
        picker1.setDividerColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker1.setTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker1.setSubmitTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker1.setCancelTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker1.setLabelTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker1.setTopLineColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker1.setTextSize(18);
        picker1.setTextSizeAutoFit(true);
        picker1.setSize(-1, ConvertUtils.toPx(this, 300));
        picker1.setTopPadding(ConvertUtils.toPx(this, 10));
        picker1.setRangeEnd(2100, 1, 1);
        picker1.setRangeStart(1900, 1, 1);
        Calendar c1 = Calendar.getInstance();
        picker1.setSelectedItem(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH) + 1, c1.get(Calendar.DAY_OF_MONTH));
        picker1.setResetWhileWheel(false);
        picker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Only the label is updated; the submit reads it into authParamVo. For example,
                // picking 2024/05/09 shows "2024-05-09" if the picker supplies zero-padded strings.
                tvStartDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker1.show();
    }

    /**
     * Uses the same picker settings as the start date and writes the chosen date into the end
     * label in the same year-month-day form.
     */
    @OnClick(R.id.tv_end_date)
    public void onEndDateClick(View view) {
        DatePicker picker2 = new DatePicker(this);
        picker2.setCanceledOnTouchOutside(true);
        picker2.setUseWeight(true);
        picker2.setDividerColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker2.setTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker2.setSubmitTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker2.setCancelTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker2.setLabelTextColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker2.setTopLineColor(SkinCompatResources.getColor(activity, R.color.color_4977fc));
        picker2.setTextSize(18);
        picker2.setTextSizeAutoFit(true);
        picker2.setSize(-1, ConvertUtils.toPx(this, 300));
        picker2.setTopPadding(ConvertUtils.toPx(this, 10));
        picker2.setRangeEnd(2100, 1, 1);
        picker2.setRangeStart(1900, 1, 1);
        Calendar c2 = Calendar.getInstance();
        picker2.setSelectedItem(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH) + 1, c2.get(Calendar.DAY_OF_MONTH));
        picker2.setResetWhileWheel(false);
        picker2.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvEndDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker2.show();
    }

    /**
     * Receives EventBus posts on the main thread. Message type 8192 shows the login-expired toast
     * and opens the login screen with NEW_TASK and CLEAR_TASK, which clears the task the login
     * screen starts in. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage instanceof MessageTypeEvent) {
            MessageTypeEvent messageTypeEvent = (MessageTypeEvent) eventMessage;
            if (messageTypeEvent.getMessageType() == 8192) {
                ToastUtils.showShortlToast(getResources().getString(R.string.login_expired));
                ARouter.getInstance().build("/logis_app/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            }
        }
    }

    /**
     * Presenter callback after a successful submit. It records status 1 in loginVo, creating the
     * driver bean if needed, then locks the form the same way updateAuditState does for status 1,
     * and finally opens the main screen and closes this one.
     */
    @Override
    public void submitSuccess(String message) {
        showToast(message);
        if (loginVo != null && loginVo.getDriver() == null) loginVo.setDriver(new LoginVo.DriverBean());
        if (loginVo != null) loginVo.getDriver().setAuditStatus(1);

        tvAuthExplain.setText(getResources().getString(R.string.auth_state_reviewing));
        tvAuthExplain.setTextColor(SkinCompatResources.getColor(activity, R.color.color_22a80c));
        tvAuthExplain.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_auth_explain_submitted));

        tvSubmit.setVisibility(View.GONE);
        etName.setEnabled(false);
        etIdCode.setEnabled(false);
        etDriveCardNum.setEnabled(false);
        etCertificationCardNum.setEnabled(false);

        etDriveType.setEnabled(false);
        etPubOrg.setEnabled(false);
        tvStartDate.setEnabled(false);
        tvEndDate.setEnabled(false);

        tvNameTitle.setCompoundDrawables(null, null, null, null);
        tvIdCodeTitle.setCompoundDrawables(null, null, null, null);
        tvIdCardForgroundTitle.setCompoundDrawables(null, null, null, null);
        tvDriveCardNumTitle.setCompoundDrawables(null, null, null, null);
        tvDriveCardForgroundTitle.setCompoundDrawables(null, null, null, null);
        tvCertificationCardNumTitle.setCompoundDrawables(null, null, null, null);
        tvCertificationCardForgroundTitle.setCompoundDrawables(null, null, null, null);

        llIdCardForground.setVisibility(View.GONE);
        llIdCardBackground.setVisibility(View.GONE);
        llDriveCardForground.setVisibility(View.GONE);
        llDriveCardBackground.setVisibility(View.GONE);
        llDriveCardThird.setVisibility(View.GONE);
        llCertificationCardForground.setVisibility(View.GONE);
        ARouter.getInstance().build("/logis_app/MainActivity").navigation();
        finish();
    }

    /**
     * Only the first upload result is used. The request code picks the slot. For the front ID card
     * it also applies the OCR name, number, sex and address captured before the upload; a
     * recognised name or number replaces whatever the user typed.
     */
    @Override
    public void uploadPicSuccess(List<UploadVo> resultDate, int requestCode) {
        // A null or empty list changes nothing, so the slot keeps its previous picture and path.
        if (resultDate != null && resultDate.size() > 0) {
            UploadVo vo = resultDate.get(0);
            if (requestCode == AppConstants.REQUEST_ID_CARD_FRONT_CAMERA) {//身份证正面
                if (!TextUtils.isEmpty(ocrName)) etName.setText(ocrName);//姓名
                if (!TextUtils.isEmpty(ocrIdNumber)) etIdCode.setText(ocrIdNumber);//证件号码
                // sex is 0 only if a recognition mapped the gender to 0, and stays 1 otherwise;
                // the address is null when OCR never read one.
                authParamVo.setSex(sex);//性别
                authParamVo.setAddress(ocrAddress);//身份证住址
                authParamVo.setIDcardFrontPic(vo.getPath());//正面地址
                ImageLoadUtil.load(vo.getPath(), ivIdCardForground, R.mipmap.default_card_front);
            } else if (requestCode == AppConstants.REQUEST_ID_CARD_BACK_ALBUM || requestCode == AppConstants.REQUEST_ID_CARD_BACK_CAMERA) {//身份证反面
                authParamVo.setIDcardObversePic(vo.getPath());
                ImageLoadUtil.load(vo.getPath(), ivIdCardBackground, R.mipmap.default_id_card_back);
            } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_FRONT_CAMERA || requestCode == AppConstants.REQUEST_DRIVE_CARD_FRONT_ALBUM) {//驾驶证正面
                // All three are null when OCR failed or found nothing, so authParamVo loses
                // licence values the detail had put there until onSubmitClick reads the unchanged
                // fields back in.
                authParamVo.setQuasiDriving(drivingType);//准驾车型
                authParamVo.setDrivingLimitStart(validStart);//驾驶证开始时间
                authParamVo.setDrivingLimit(validEnd);//驾驶证结束时间
                // The fields show what the OCR read, as the submit reads them; without a value
                // they keep what the driver entered.
                if (drivingType != null) {
                    etDriveType.setText(drivingType);
                }
                if (validStart != null) {
                    tvStartDate.setText(validStart);
                }
                if (validEnd != null) {
                    tvEndDate.setText(validEnd);
                }
                // Only authParamVo receives the first issue date; no field shows it, so the submit
                // does not replace it.
                authParamVo.setLicenseDate(firstIssueDate);    //初次领证日期
                authParamVo.setDriverLicenseOriginalPic(vo.getPath());//正面地址
                ImageLoadUtil.load(vo.getPath(), ivDriveCardForground, R.mipmap.default_card_front);
            } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_BACK_CAMERA || requestCode == AppConstants.REQUEST_DRIVE_CARD_BACK_ALBUM) {//驾驶证副页
                authParamVo.setDriverLicenseSecondaryPic(vo.getPath());
                ImageLoadUtil.load(vo.getPath(), ivDriveCardBackground, R.mipmap.default_license_back);
            } else if (requestCode == AppConstants.REQUEST_DRIVE_CARD_THIRD_CAMERA || requestCode == AppConstants.REQUEST_DRIVE_CARD_THIRD_ALBUM) {//驾驶证第三页
                authParamVo.setDriverLicenseThirdPic(vo.getPath());
                ImageLoadUtil.load(vo.getPath(), ivDriveCardThird, R.mipmap.default_license_back);
            } else if (requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_CAMERA || requestCode == AppConstants.REQUEST_CERTIFICATION_CARD_ALBUM) {//从业资格证正页
                authParamVo.setQualificationPic(vo.getPath());//正面地址
                ImageLoadUtil.load(vo.getPath(), ivCertificationCardForground, R.mipmap.default_qualification_card);
            }
        }
    }

    /**
     * Presenter callback that shows a dialog built on the foreground activity. The positive button
     * opens the main screen and then the add-vehicle screen with this activity as context. The
     * negative button, the back key or a tap outside only dismisses it.
     */
    @Override
    public void vehicleIsNull() {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        builder.setTitle(App.instance.getResources().getString(R.string.logout_title))//
                .setMessage(R.string.no_vehicle_add_one)//
                .setLineShow(true)//
                .setPositive(App.instance.getResources().getString(R.string.add_vehicle_now),
                        (dialog, which) -> {
                            dialog.dismiss();
                            ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                            ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity);
                        }).setNegative(App.instance.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Turns on the progress indicator that makes the front ID click ignore taps, runs Tiny
     * compression, and starts recognizeIdCard on the "front" side from the callback whatever its
     * outcome.
     */
    private void compressFrontImage(final String path) {
        ivIdCardForground.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.isKeepSampling = false;
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new com.zxy.tiny.callback.FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // 压缩结果不使用，仍以原图识别
                recognizeIdCard("front", path);
            }
        });
    }

    /**
     * Uploads only when the routed account exists, passing its account id; otherwise the cropped
     * image is not sent.
     */
    private void uploadDriverAvatar(String path) {
        if (loginVo != null && loginVo.getAccount() != null)
            mPresenter.uploadAvatar(path, ivDriverAvatar, loginVo.getAccount().getAccountId());
    }

    /**
     * The dialog ignores back and outside taps, so one of its buttons must be pressed. The
     * positive button opens the main screen and finishes this activity; the negative one only
     * closes the dialog and stays on the form.
     */
    private void showAuthRequiredDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        builder.setTitle(App.instance.getResources().getString(R.string.logout_title))//
                .setMessage(R.string.driver_auth_required)//
                .setLineShow(true)//
                .setPositive(App.instance.getResources().getString(R.string.auth_skip), (dialog, which) -> {
                    dialog.dismiss();
                    ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                    finish();
                }).setNegative(App.instance.getResources().getString(R.string.confirm), (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts the camera chooser with the camera code and the capture file path; if the user
     * chooses the album, onSelect opens the EasyPhotos album with the gallery code instead. Either
     * way the result returns to onActivityResult under the code passed here.
     */
    private void openImagePicker(int requestCodeGallery, int requestCodeCamera, String filePath) {
        com.cjt2325.cameralibrary.CameraSelection.createCamera(this).setOnSelectListener(new com.cjt2325.cameralibrary.CameraSelection.OnSelectListener() {
            @Override
            public void onSelect() {
                EasyPhotos.createAlbum(DriverAuthActivity.this, false, AlbumImageEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider").setPuzzleMenu(false).setCleanMenu(false).start(requestCodeGallery);
            }
        }).start(requestCodeCamera, filePath);
    }

    /**
     * Turns on progress for the licence front and sends the image to driving licence OCR. Both the
     * error and the result callback then upload the original path, so a failed recognition still
     * uploads the picture, and an error also shows its message as a toast.
     */
    private void recognizeDrivingLicense(final String path) {
        ivDriveCardForground.showProgress(true);
        RecognizeService.recDrivingLicense(this, path, new RecognizeService.ServiceListener() {
            @Override
            public void onError(OCRError error) {
                mPresenter.uploadPic(path, ivDriveCardForground, AppConstants.REQUEST_DRIVE_CARD_FRONT_CAMERA);
                showToast(error.getMessage());
            }

            @Override
            public void onResult(String result) {
                Logger.d("result:::" + result);
                try {
                    // Parse or field errors are caught here so the upload below still runs; a
                    // missing words_result also throws inside the try.
                    DriverBean driverBean = new Gson().fromJson(result, DriverBean.class);
                    if (driverBean != null) {
                        DriverBean.WordsResultBean result1 = driverBean.getWords_result();
                        // Each value is replaced only when OCR returned non-empty words, so a
                        // value missed now keeps the one from an earlier recognition.
                        if (result1.get准驾车型() != null && !TextUtils.isEmpty(result1.get准驾车型().getWords())) {
                            DriverAuthActivity.this.drivingType = result1.get准驾车型().getWords();
                        }
                        if (result1.get有效期限() != null && !TextUtils.isEmpty(result1.get有效期限().getWords())) {
                            String vaildTime = result1.get有效期限().getWords();
                            // The OCR text is parsed as yyyyMMdd and written as yyyy-MM-dd, so
                            // "20150309" becomes "2015-03-09".
                            validStart = DateUtils.formatDate(vaildTime, "yyyyMMdd", "yyyy-MM-dd");
                        }
                        if (result1.get至() != null && !TextUtils.isEmpty(result1.get至().getWords())) {
                            String to = result1.get至().getWords();
                            validEnd = DateUtils.formatDate(to, "yyyyMMdd", "yyyy-MM-dd");
                        }

                        if (result1.get初次领证日期() != null && !TextUtils.isEmpty(result1.get初次领证日期().getWords())) {
                            String date = result1.get初次领证日期().getWords();
                            firstIssueDate = DateUtils.formatDate(date, "yyyyMMdd", "yyyy-MM-dd");
                        }
                    }
                } catch (Exception e) {
                }
                mPresenter.uploadPic(path, ivDriveCardForground, AppConstants.REQUEST_DRIVE_CARD_FRONT_CAMERA);
            }
        });
    }

    /**
     * Square crop with a rectangular frame, no guidelines and single-touch gestures; the cropper
     * returns to onActivityResult with the given request code.
     */
    private void startCropImage(Uri uri, int requestCode) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.OFF).setCropShape(CropImageView.CropShape.RECTANGLE).setAspectRatio(1, 1);
        builder.start(activity, requestCode);
    }

    /**
     * Sends the original image to ID card OCR for the given side with direction detection on. Both
     * callbacks end in an upload under REQUEST_ID_CARD_FRONT_CAMERA, so the picture is stored even
     * when recognition fails. The OCR values are only kept in fields here and reach the form in
     * uploadPicSuccess.
     */
    private void recognizeIdCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(App.instance).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Logger.d("result:::" + result);
                if (result != null) {
                    // An exception while reading the fields is printed, and the upload below still
                    // runs with whatever was read before it.
                    try {
                        if (result.getName() != null)
                            ocrName = result.getName().getWords();
                        if (result.getIdNumber() != null)
                            ocrIdNumber = result.getIdNumber().getWords();
                        if (result.getAddress() != null)
                            ocrAddress = result.getAddress().getWords();
                        // 男 maps to 1 and 女 to 0; any other text, or no gender, leaves sex
                        // unchanged.
                        if (result.getGender() != null) {
                            String gender = result.getGender().getWords();
                            if ("男".equals(gender)) {
                                sex = 1;
                            } else if ("女".equals(gender)) {
                                sex = 0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mPresenter.uploadPic(filePath, ivIdCardForground, AppConstants.REQUEST_ID_CARD_FRONT_CAMERA);
            }

            @Override
            public void onError(OCRError error) {
                mPresenter.uploadPic(filePath, ivIdCardForground, AppConstants.REQUEST_ID_CARD_FRONT_CAMERA);
                showToast(error.getMessage());
            }
        });
    }

    /**
     * Applies an audit status to the screen. Statuses 0 and 3 show the submit button with the
     * unverified or rejected banner, 1 hides it and disables every input, and 2 records approval
     * in the session driver, returns RESULT_OK and closes. Any other number changes nothing.
     * Nothing here re-enables inputs, so moving from 1 to 0 or 3 on the same screen leaves them
     * disabled.
     */
    private void updateAuditState(int auditState) {
        if (auditState == 0) {//未认证
            tvSubmit.setVisibility(View.VISIBLE);

            tvAuthExplain.setText(getResources().getString(R.string.auth_state_unverified));
            tvAuthExplain.setTextColor(SkinCompatResources.getColor(activity, R.color.color_f2f2f2));
            tvAuthExplain.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_auth_explain_unverified));
        } else if (auditState == 1) {//认证中
            tvSubmit.setVisibility(View.GONE);
            tvAuthExplain.setText(getResources().getString(R.string.auth_state_reviewing));
            tvAuthExplain.setTextColor(SkinCompatResources.getColor(activity, R.color.color_22a80c));
            tvAuthExplain.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_auth_explain_submitted));

            etName.setEnabled(false);
            etIdCode.setEnabled(false);
            etDriveCardNum.setEnabled(false);
            etCertificationCardNum.setEnabled(false);
            etDriveType.setEnabled(false);
            etPubOrg.setEnabled(false);
            tvStartDate.setEnabled(false);
            tvEndDate.setEnabled(false);

            // Clears the title icons and hides the six document layouts; the images themselves
            // stay and, under status 1, open a preview when tapped.
            tvNameTitle.setCompoundDrawables(null, null, null, null);
            tvIdCodeTitle.setCompoundDrawables(null, null, null, null);
            tvIdCardForgroundTitle.setCompoundDrawables(null, null, null, null);
            tvDriveCardNumTitle.setCompoundDrawables(null, null, null, null);
            tvDriveCardForgroundTitle.setCompoundDrawables(null, null, null, null);
            tvCertificationCardNumTitle.setCompoundDrawables(null, null, null, null);
            tvCertificationCardForgroundTitle.setCompoundDrawables(null, null, null, null);

            llIdCardForground.setVisibility(View.GONE);
            llIdCardBackground.setVisibility(View.GONE);
            llDriveCardForground.setVisibility(View.GONE);
            llDriveCardBackground.setVisibility(View.GONE);
            llDriveCardThird.setVisibility(View.GONE);
            llCertificationCardForground.setVisibility(View.GONE);

        } else if (auditState == 3) {//认证不通过
            tvSubmit.setVisibility(View.VISIBLE);

            // The reason comes from the routed loginVo driver, not from the detail response. With
            // no reason the banner shows only the rejected text; otherwise the reason is passed
            // through reject_reason_format and appended.
            String auth_failed_reason = "";
            if (!TextUtils.isEmpty(loginVo.getDriver().getRejectReason()))
                auth_failed_reason = String.format(getResources().getString(R.string.reject_reason_format), loginVo.getDriver().getRejectReason());

            tvAuthExplain.setText(getResources().getString(R.string.auth_state_rejected) + auth_failed_reason);
            tvAuthExplain.setTextColor(SkinCompatResources.getColor(activity, R.color.color_e50000));
            tvAuthExplain.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_auth_explain_submitted));
        } else if (auditState == 2) {//认证通过
            // Approval is written through SessionManager, the only place this class stores a
            // status outside loginVo, before the result is set and the screen closes.
            SessionManager.getInstance().getLoginVo().getDriver().setAuditStatus(2);
            showToast(R.string.driver_auth_approved);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
