/*
 * Shows the driver's profile screen. initData fills the name, phone, avatar, certification state
 * and car count from the session's LoginVo. DriverFaceAuthPresenter then fetches the remaining
 * numbers and reports back through the DriverInfoView callbacks, such as getPayInfoSuccess and
 * getVehicleSuccess. Balances and the licence hint are fetched again on every resume, while
 * EventBus messages and activity results patch single views after changes made elsewhere. Changing
 * the avatar is a chain of activity results: a camera or album pick leads to a square crop, the
 * crop is uploaded, and getAvatarSuccess updates both the view and the cached session account.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.CameraSelection;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.App;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.DriverFaceAuthPresenter;
import com.weldadex.logisticsdriver.view.DriverInfoView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseMvpFragment;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.widget.ProgressImageView;

import app.event.EventMessage;
import app.event.MessageTypeEvent;

import java.util.ArrayList;

import app.photos.picker.engine.AlbumImageEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseMvpFragment<DriverFaceAuthPresenter> implements DriverInfoView {
    /**
     * Arguments are set only when the bundle is non-null, so a null bundle leaves getArguments()
     * returning null rather than an empty bundle.
     */
    public static MeFragment newInstance(Bundle bundle) {
        MeFragment fragment = new MeFragment();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * MeFragment_ViewBinding fills these fields from fragment_me and sets them back to null on
     * unbind.
     */
    @BindView(R.id.iv_avatar)
    ProgressImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_cars_num)
    TextView tvCarsNum;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_driver_license_hint)
    TextView tvDriverLicenseHint;
    @BindView(R.id.tv_oil_balance)
    TextView tvOilBalance;
    @BindView(R.id.tv_lng_balance)
    TextView tvLngBalance;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.line_sign)
    View lineSign;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    /**
     * Runs on the main thread because it touches views, and only receives events after initData
     * has registered this fragment. Each case re-reads the session LoginVo, except the vehicle
     * case, which counts the list carried in the event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event instanceof MessageTypeEvent) {
            LoginVo loginVo = SessionManager.getInstance().getLoginVo();
            switch (((MessageTypeEvent) event).getMessageType()) {
                // avatar changed
                case 8195:
                    if (null != loginVo && null != loginVo.getAccount()) {
                        ImageLoadUtil.loadCircle(loginVo.getAccount().getUserLogo(), ivAvatar,
                                R.mipmap.default_avatar);
                    }
                    break;
                // driver info changed
                case 8200:
                    if (null != loginVo) {
                        tvName.setText(loginVo.getDriver().getRealName());
                    }
                    // The certified text is set even when loginVo is null, so this event always
                    // leaves the label reading certified.
                    tvStatus.setText(getResources().getString(R.string.certified));
                    break;
                // vehicle list changed
                case 8194:
                    VehicleVo vehicleVo = (VehicleVo) ((MessageTypeEvent) event).getData();
                    // A null payload or list shows zero cars. A list of 3 vehicles formats
                    // cars_num with 3.
                    if (vehicleVo == null || vehicleVo.getList() == null) {
                        tvCarsNum.setText(String.format(getString(R.string.cars_num), 0));
                    } else {
                        tvCarsNum.setText(String.format(getString(R.string.cars_num), vehicleVo.getList().size()));
                    }
                    break;
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initPresenter() {
        // The presenter is bound to both this view and the host activity. initData, onResume and
        // the click handlers call presenter directly, so they rely on it being set here.
        presenter = new DriverFaceAuthPresenter();
        presenter.attachView(this, activity);
    }

    @Override
    protected void initData() {
        // Registration is what lets onEventMainThread update views later. EventBus throws if the
        // same subscriber registers twice, so this must not run again while the fragment is still
        // registered.
        EventBus.getDefault().register(this);
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (null != loginVo && loginVo.getAccount() != null) {
            LoginVo.AccountBean userInfoBean = loginVo.getAccount();
            ImageLoadUtil.loadCircle(userInfoBean.getUserLogo(), ivAvatar, R.mipmap.default_avatar);
            tvPhone.setText(userInfoBean.getMobile());
        }

        // The money panel and wallet row are shown only for a driver with audit status 2. A
        // session without a driver record is also treated as uncertified.
        if (loginVo != null && loginVo.getDriver() != null) {
            LoginVo.DriverBean userInfoBean = loginVo.getDriver();
            tvName.setText(userInfoBean.getRealName());
            // audit status 2: driver verified
            if (loginVo.getDriver().getAuditStatus() != 2) {
                llMoney.setVisibility(View.GONE);
                rlWallet.setVisibility(View.GONE);
                tvStatus.setText(getResources().getString(R.string.uncertified));
            } else {
                llMoney.setVisibility(View.VISIBLE);
                rlWallet.setVisibility(View.VISIBLE);
                tvStatus.setText(getResources().getString(R.string.certified));
            }
        } else {
            llMoney.setVisibility(View.GONE);
            rlWallet.setVisibility(View.GONE);
            tvStatus.setText(getResources().getString(R.string.uncertified));
        }
        // The sign row and its divider line are toggled together by App.enabled, which is read
        // once here.
        if (App.enabled) {
            rlSign.setVisibility(View.VISIBLE);
            lineSign.setVisibility(View.VISIBLE);
        } else {
            rlSign.setVisibility(View.GONE);
            lineSign.setVisibility(View.GONE);
        }
        // Shows zero cars until getVehicleSuccess reports back, and that callback only replaces
        // the text when a list arrives.
        tvCarsNum.setText(String.format(getString(R.string.cars_num), 0));
        presenter.getVehicleList();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled picker, crop, auth or e-sign screen
        // changes nothing.
        if (requestCode == AppConstants.REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first picked photo goes on to cropping. A missing or empty list ends
                // the flow silently.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    startCropper(resultPhotos.get(0).uri, AppConstants.REQUEST_CODE_CROP);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The camera screen returns the path it saved to under savePath, the path handed
                // to it in showPhotoSourceChooser. That path is turned into a Uri for the cropper.
                startCropper(FileUtils.getUri(data.getStringExtra("savePath")), AppConstants.REQUEST_CODE_CROP);
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The path of the crop output Uri is passed on for upload as a plain file path.
            String avatarPath = result.getUri().getPath();
            uploadAvatarFile(avatarPath);
        } else if (requestCode == AppConstants.REQUEST_CODE_DRIVER_AUTH && resultCode == Activity.RESULT_OK) {
            LoginVo loginVo = SessionManager.getInstance().getLoginVo();
            if (null != loginVo) {
                tvName.setText(loginVo.getDriver().getRealName());
            }
            tvStatus.setText(getResources().getString(R.string.certified));
        } else if (requestCode == AppConstants.REQUEST_CODE_E_SIGN && resultCode == Activity.RESULT_OK) {
            // A successful return from the e-sign screen makes the presenter query the signing
            // result.
            presenter.getESignResult();
        }
    }

    @OnClick(R.id.iv_avatar)
    public void onAvatarClick(View view) {
        // Taps are ignored while the avatar view reports that it is showing progress. This same
        // view is passed to presenter.uploadAvatar.
        if (ivAvatar.getShowProgress()) {
            return;
        }
        // Both request codes are passed on so that onActivityResult can tell which picker
        // returned. The camera saves to the app's avatar file.
        showPhotoSourceChooser(AppConstants.REQUEST_CODE_ALBUM, AppConstants.REQUEST_CODE_CAMERA,
                FileUtils.getSaveAvatarFile(com.valsavan.base.app.App.instance).getAbsolutePath());
    }

    @OnClick(R.id.rl_wallet)
    public void onWalletClick(View view) {
        ARouter.getInstance().build("/logis_app/WalletActivity").navigation();
    }

    @OnClick(R.id.rl_sign)
    public void onSignClick(View view) {
        ARouter.getInstance().build("/logis_app/AgreementActivity").navigation();
    }

    @OnClick(R.id.ll_auth)
    public void onAuthClick(View view) {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        // Driver auth opens only when there is no session, no driver, or an audit status other
        // than 2. A tap by a verified driver does nothing. The screen is started for a result with
        // REQUEST_CODE_DRIVER_AUTH and gets the current LoginVo.
        if (null == loginVo || loginVo.getDriver() == null || loginVo.getDriver().getAuditStatus() != 2) {
            ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                    .withBoolean("isMe", true)
                    .withParcelable("loginVo", SessionManager.getInstance().getLoginVo())
                    .navigation(activity, AppConstants.REQUEST_CODE_DRIVER_AUTH);
        }
    }

    @OnClick(R.id.ll_payee)
    public void onPayeeClick(View view) {
        ARouter.getInstance().build("/logis_app/PayeeActivity").navigation();
    }

    @OnClick(R.id.ll_cars)
    public void onCarsClick(View view) {
        ARouter.getInstance().build("/logis_app/VehicleActivity").navigation();
    }

    @OnClick(R.id.ll_face_auth)
    public void onFaceAuthClick(View view) {
        presenter.faceAuth();
    }

    @OnClick(R.id.ll_feedback)
    public void onFeedbackClick(View view) {
        ARouter.getInstance().build("/logis_app/FeedbackActivity").navigation();
    }

    @OnClick(R.id.ll_safe)
    public void onSafeClick(View view) {
        ARouter.getInstance().build("/logis_app/AccountActivity").navigation();
    }

    @OnClick(R.id.ll_oil)
    public void onOilClick(View view) {
        ARouter.getInstance().build("/logis_app/OilOrderActivity").navigation();
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClick(View view) {
        // Builds the dialog on the foreground activity from ActivityTracker and reads its strings
        // from the base App instance, not from this fragment's context.
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        builder.setTitle(com.valsavan.base.app.App.instance.getResources().getString(R.string.logout_title))
                .setMessage(R.string.logout_message)
                .setLineShow(true)
                .setPositive(com.valsavan.base.app.App.instance.getResources().getString(R.string.confirm), (dialog, which) -> {
                    // Confirm closes the dialog, calls AppConstants.exit() and then routes to the
                    // login screen. Cancel, a back press or a tap outside only closes it.
                    dialog.dismiss();
                    AppConstants.exit();
                    ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
                })
                .setNegative(com.valsavan.base.app.App.instance.getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Oil balances, the wallet's balance and income and the licence hint are fetched on every
     * resume, so they refresh after returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getOilBalance();
        presenter.getPayInfo();
        // Unlike the two presenter calls above it, the licence fetch goes through a guard that
        // skips it when no driver id is known.
        getDriverLicenseTime();
    }

    @Override
    public void getDriverLicenseTimeSuccess(String params) {
        // The hint view may already have been cleared by unbind when the reply arrives, so it is
        // checked for null before use.
        if (null != tvDriverLicenseHint){
            tvDriverLicenseHint.setText(params);
        }
    }

    public void getDriverLicenseTime() {
        LoginVo loginVo = com.weldadex.logisticsdriver.session.SessionManager.getInstance().getLoginVo();
        // Needs a session driver with a non-empty driver id and a presenter. Otherwise no request
        // is made and the hint keeps its previous text.
        if (null != loginVo && loginVo.getDriver() != null && !TextUtils.isEmpty(loginVo.getDriver().getDriverId())) {
            if (presenter != null) {
                presenter.getDriverLicenseTime(loginVo.getDriver().getDriverId());
            }
        }
    }

    @Override
    public void getAvatarSuccess(String result) {
        // The returned value is loaded as the new avatar and also written into the cached session
        // account. Later avatar-change events and initData therefore show it too.
        ImageLoadUtil.loadCircle(result, ivAvatar, R.mipmap.default_avatar);
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getAccount() != null) {
            SessionManager.getInstance().getLoginVo().getAccount().setUserLogo(result);
        }
    }

    @Override
    public void getPayInfoSuccess(PayAccountInfo data) {
        // A null response still updates both fields, passing null to UnitUtil.getPriceUnit for
        // each one.
        tvBalance.setText(UnitUtil.getPriceUnit(data != null ? data.getBalance() : null));
        tvIncome.setText(UnitUtil.getPriceUnit(data != null ? data.getIncome() : null));
    }

    @Override
    public void getVehicleSuccess(VehicleVo data) {
        // A null response or list leaves the current count unchanged, unlike the vehicle-list
        // event, which resets it to zero.
        if (data != null && data.getList() != null) {
            tvCarsNum.setText(String.format(getString(R.string.cars_num), data.getList().size()));
        }
    }

    @Override
    public void getOilBalanceSuccess(BalanceVo balanceVo) {
        // Each balance falls back to null on its own, so a missing LNG balance does not affect the
        // oil one.
        tvOilBalance.setText(UnitUtil.getPriceUnit(balanceVo != null && balanceVo.getBalanceOil() != null ? balanceVo.getBalanceOil() : null));
        tvLngBalance.setText(UnitUtil.getPriceUnit(balanceVo != null && balanceVo.getBalanceLNG() != null ? balanceVo.getBalanceLNG() : null));
    }

    /**
     * 显示头像更换选择器
     */
    private void showPhotoSourceChooser(int albumRequestCode, int cameraRequestCode, final String avatarSavePath) {
        // The camera selection opens first and starts under cameraRequestCode, saving to
        // avatarSavePath. Its onSelect callback opens the EasyPhotos album instead, with the
        // puzzle and clean menus off, and that returns under albumRequestCode.
        CameraSelection.createCamera(activity).setOnSelectListener(new CameraSelection.OnSelectListener() {
            @Override
            public void onSelect() {
                EasyPhotos.createAlbum(MeFragment.this.activity, false,
                        AlbumImageEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(albumRequestCode);
            }
        }).start(cameraRequestCode, avatarSavePath);
    }

    /**
     * 启动图片裁剪用户头像
     */
    private void startCropper(Uri imageUri, int requestCode) {
        // Crops one image to a fixed 1:1 rectangle with guidelines and multi-touch off. This local
        // variable hides the activity field, so the host is reached through this.activity.
        CropImage.ActivityBuilder activity = CropImage.activity(imageUri);
        activity.setMultiTouchEnabled(false)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1);
        activity.start(this.activity, requestCode);
    }

    /**
     * 上传头像
     */
    private void uploadAvatarFile(String filePath) {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (null != loginVo && loginVo.getAccount() != null) {
            // Nothing is uploaded when the session has no account, because the account id comes
            // from it.
            presenter.uploadAvatar(filePath, ivAvatar, loginVo.getAccount().getAccountId());
        }
    }
}
