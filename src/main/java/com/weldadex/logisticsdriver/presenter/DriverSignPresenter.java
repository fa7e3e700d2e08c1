/*
 * Drives the flow that runs before loading a waybill: location permission, an unload-bill check,
 * then either the e-sign status or the signing details, and finally face liveness verification or
 * the sign screen. toLoad(orderBean) stores the order in the shared field that later routes read,
 * including toLoad(), verifyFace, getESignResult and every FaceResultActivity fallback. Until that
 * method has run, those routes pass a null order. Each network call runs on an IO thread, maps
 * through LogisStatusFunc, returns to the main thread and registers its Disposable with the
 * presenter's disposables. Results move on by ARouter navigation: to LoadingActivity (finishing
 * the current activity) on the pass and fallback paths, and to SignActivity or FaceResultActivity
 * with request codes otherwise.
 */
package com.weldadex.logisticsdriver.presenter;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.view.CommonView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.SignDetailVo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.WaitDialog;

import app.event.MessageTypeEvent;
import net.ellazo.ComplaintApi;
import net.ellazo.DriverApi;
import net.ellazo.FaceApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class DriverSignPresenter extends BasePresenter<CommonView, BaseActivity> {

    /**
     * Assigned only in toLoad(OrderListDetailVo) after location permission is granted. It is read
     * by toLoad(), verifyFace, getESignResult and every FaceResultActivity route.
     */
    OrderListDetailVo order;
    /**
     * Created lazily on the first camera grant and then reused. It stays up across the token
     * request, pre-detect and detect, and is cancelled on the token, pre-detect and detect failure
     * branches and when face verification completes.
     */
    WaitDialog waitDialog;
    /**
     * Holds the MegLiveManager singleton so the pre-detect callback can start detection on the
     * same instance.
     */
    MegLiveManager liveManager;


    /**
     * Asks for the camera permission, then requests a biz token using the driver's real name,
     * identity card and driver id from loginVo; these stay empty when loginVo or its driver is
     * null. On success preDetect continues the flow. On failure the flow falls back to toLoad()
     * and the wait dialog is dismissed. A refused permission opens FaceResultActivity as a failure
     * with the no-permission message and FACE_REQUEST_CODE.
     */
    public void getBizToken(final LoginVo loginVo) {

        // The permission subscription is kept in disposables so it is cleared along with the
        // presenter's network requests.
        RxPermissions rxPermission = new RxPermissions(activity);
        disposables.add(rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The isShow check stops the dialog being shown a second time when
                            // getBizToken runs again while it is still up.
                            if (null == waitDialog) {
                                waitDialog = new WaitDialog(activity);
                            }
                            if (!waitDialog.isShow()) {
                                waitDialog.setCanceledOnTouchOutside(false);
                                waitDialog.setCancelable(true);
                                waitDialog.showWaiteDialog();
                            }
                            String realName = "", idCard = "", ownerId = "";
                            if (null != loginVo && null != loginVo.getDriver()) {
                                realName = loginVo.getDriver().getRealName();
                                idCard = loginVo.getDriver().getIdentityCard();
                                ownerId = loginVo.getDriver().getDriverId();
                            }
                            ApiServiceFactory.createService(FaceApi.class)
                                    .getBizToken(realName, idCard, ownerId)
                                    .map(new LogisStatusFunc<BizTokenVo>())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ProgressObserver<BizTokenVo>(new ResultCallback<BizTokenVo>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(BizTokenVo bizTokenVo) {
                                            preDetect(bizTokenVo, loginVo);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A token failure does not stop the driver: toLoad()
                                            // opens LoadingActivity and finishes this activity
                                            // anyway.
                                            toLoad();
                                            if (null != waitDialog) {
                                                waitDialog.cancelWaiteDialog();
                                            }
                                        }

                                        @Override
                                        public void onCompleted() { }

                                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
                        } else {
                            // The stored order is passed back so the result screen can return to
                            // the same waybill.
                            ARouter.getInstance()
                                    .build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", App.instance.getResources().getString(R.string.no_permission_meassage))
                                    .withParcelable("orderListDetailVo", order)
                                    .navigation(activity, AppConstants.FACE_REQUEST_CODE);
                        }
                    }
                }));
    }

    /**
     * 人脸认证之前初始化
     */
    public void preDetect(BizTokenVo tokenVo, final LoginVo loginVo) {
        // Binds the SDK to the app package, then runs pre-detection with the biz token. Only code
        // 1000 from onPreFinish goes on to startDetect; any other code dismisses the wait dialog
        // and opens FaceResultActivity as a failure with an empty result.
        liveManager = MegLiveManager.getInstance();
        liveManager.setManifestPack(context, "com.weldadex.logisticsdriver");
        liveManager.preDetect(context, tokenVo.getBizToken(), "zh", "https://api.megvii.com", new PreCallback() {
            @Override
            public void onPreStart() {
                //可选实现
            }

            @Override
            public void onPreFinish(final String s, final int code, String s1) {
                if (code == 1000) {
                    // Detection is started from inside the pre-detect callback, so it never runs
                    // before pre-detection has finished with code 1000.
                    liveManager.setVerticalDetectionType(0);
                    liveManager.startDetect(new DetectCallback() {
                        @Override
                        public void onDetectFinish(final String s, final int code, String s1, String token) {
                            // On code 1000 the token returned by detection goes to verifyFace
                            // together with the same biz token; every other code dismisses the
                            // wait dialog first.
                            if (code == 1000) {
                                verifyFace(tokenVo, loginVo, token);
                            } else {
                                if (null != waitDialog) {
                                    waitDialog.cancelWaiteDialog();
                                }
                                // Code 6000 falls back to toLoad(), which opens LoadingActivity
                                // and finishes this activity; every other detect code routes to
                                // FaceResultActivity as a failure.
                                if (code == 6000) {
                                    App.instance.getResources().getString(R.string.megvii_tip_six_thousand);
                                    toLoad();
                                } else {
                                    ARouter.getInstance()
                                            .build("/logis_app/FaceResultActivity")
                                            .withBoolean("success", false)
                                            .withString("result", "")
                                            .withParcelable("orderListDetailVo", order)
                                            .navigation(activity, AppConstants.FACE_REQUEST_CODE);
                                }


                            }
                        }
                    });
                } else {
                    if (null != waitDialog) {
                        waitDialog.cancelWaiteDialog();
                    }
                    ARouter.getInstance()
                            .build("/logis_app/FaceResultActivity")
                            .withBoolean("success", false)
                            .withString("result", "")
                            .withParcelable("orderListDetailVo", order)
                            .navigation(activity, AppConstants.FACE_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Entry point for the e-sign check; it only delegates to getESignResult.
     */
    public void toAuth() {
        getESignResult();
    }

    /**
     * Requests both location permissions; RxPermissions emits true only when every requested
     * permission is granted. On denial only a toast is shown and the order field keeps its
     * previous value.
     */
    public void toLoad(OrderListDetailVo orderBean) {

        RxPermissions rxPermission = new RxPermissions(activity);
        disposables.add(rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The order is stored before checkUnloadBill so every later step in
                            // the chain reads this waybill.
                            DriverSignPresenter.this.order = orderBean;
                            checkUnloadBill(order);
                        } else {
                            view.showToast(R.string.no_location_meassage);
                        }
                    }
                }));

    }

    /**
     * Opens SignActivity for the order with SIGN_REQUEST_CODE, so the result comes back to the
     * current activity.
     */
    private void toSign(OrderListDetailVo orderBean) {
        ARouter.getInstance().build("/logis_app/SignActivity")
                .withParcelable("orderListDetailVo", orderBean)
                .navigation(activity, AppConstants.SIGN_REQUEST_CODE);
    }

    /**
     * Shared success and fallback route: opens LoadingActivity with the stored order and type 0,
     * then finishes the current activity so going back does not return to it.
     */
    public void toLoad() {
        ARouter.getInstance()
                .build("/logis_app/LoadingActivity")
                .withParcelable("orderListDetailVo", order)
                .withInt("type", 0).navigation();

        activity.finish();
    }

    /**
     * orderBean must be non-null because its waybill id is read before the request. Only success
     * matters and the String payload is ignored. Failures only show a toast, preferring the server
     * message over starting_load_check_fail.
     */
    private void checkUnloadBill(final OrderListDetailVo orderBean) {
        ApiServiceFactory.createService(DriverApi.class)
                .getUnloadBill(orderBean.getWaybillId())
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // This is the logisticsdriver App flag, not the base App imported above.
                        // When it is set the flow goes through getDriverSignDetail; otherwise it
                        // goes straight to the e-sign check.
                        if (com.weldadex.logisticsdriver.app.App.enabled) {
                            getDriverSignDetail(orderBean);
                        } else {
                            toAuth();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.starting_load_check_fail);
                            }
                        } else {
                            view.showToast(R.string.starting_load_check_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).showProgress(true));
    }

    /**
     * Does nothing when the session has no login or driver. Any non-null payload continues to
     * toAuth. A null payload, or a LogisApiException with code -9999, branches on audit status:
     * status 2 opens SignActivity directly, and any other status refreshes driver details first.
     * Other errors show the server message or common_is_loading.
     */
    public void getDriverSignDetail(final OrderListDetailVo orderBean) {
        final LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (null != loginVo && null != loginVo.getDriver()) {
            DriverApi api = ApiServiceFactory.createService(DriverApi.class);
            api.getSignDetails(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<SignDetailVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<>(new ResultCallback<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            if (null != signDetailVo) {
                                toAuth();
                            } else {
                                // Uses the audit status cached in the session login;
                                // getDriverDetail then reads the current value from the server.
                                if (loginVo.getDriver().getAuditStatus() != 2) {
                                    getDriverDetail(orderBean, loginVo.getDriver().getDriverId());
                                } else {
                                    toSign(orderBean);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null == view) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisApiException apiException = (LogisApiException) e;
                                // -9999 is handled exactly like a null payload in onNext rather
                                // than as an error.
                                if (apiException.getCode() == -9999) {
                                    if (loginVo.getDriver().getAuditStatus() != 2) {
                                        getDriverDetail(orderBean, loginVo.getDriver().getDriverId());
                                    } else {
                                        toSign(orderBean);
                                    }
                                } else {
                                    LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                    if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.common_is_loading);
                                    }
                                }
                            } else {
                                view.showToast(R.string.common_is_loading);
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
        }
    }

    /**
     * Used on the e-sign path. It fetches driver details, copies the real name and identity card
     * into the passed loginVo, then calls getBizToken, which reads those fields for the token
     * request. A null loginVo still sends a request, only without setDriverId being called.
     */
    public void getDriverDetail(LoginVo loginVo) {
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        if (null != loginVo && null != loginVo.getDriver()) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        // The request body is a single map entry "json" holding the Gson-serialized
        // GetDriverDetailParamVo.
        map.put("json", new Gson().toJson(paramVo));
        ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(map)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        //保存真实姓名信息，认证时用
                        if (null != driverDetailVo && null != loginVo && null != loginVo.getDriver()) {
                            loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                            loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                        }
                        // Runs even when nothing was copied, so the token request may carry the
                        // previous name and card values, or empty ones when loginVo has no driver.
                        getBizToken(loginVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_driver_information_fail);
                            }
                        } else {
                            view.showToast(R.string.get_driver_information_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Refreshes driver details on the sign path and does nothing when the session has no login or
     * driver. With server audit status 2, the session driver gets that status plus name, mobile
     * and identity card, a MessageTypeEvent 8200 is posted on the default EventBus, and
     * SignActivity opens. Any other status shows a dialog, prefilled with the server's name and
     * identity card, for the driver to confirm before signing.
     */
    public void getDriverDetail(OrderListDetailVo orderBean, String driverId) {
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(paramVo));
        ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(map)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
                        if (null != loginVo && null != loginVo.getDriver()) {
                            if (driverDetailVo.getAuditStatus() == 2) {
                                loginVo.getDriver().setAuditStatus(2);
                                loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                                loginVo.getDriver().setMobile(driverDetailVo.getMobile());
                                loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                                EventBus.getDefault().post(new MessageTypeEvent<>(8200, null));
                                toSign(orderBean);
                            } else {
                                // The builder uses the foreground activity from ActivityTracker,
                                // while the layout is inflated from this presenter's activity.
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                                View v = activity.getLayoutInflater().inflate(R.layout.dialog_set_driver_info, null);
                                EditText accountNameEt = (EditText) v.findViewById(R.id.account_name);
                                EditText identityNumberEt = (EditText) v.findViewById(R.id.driver_cardID);
                                accountNameEt.setText(driverDetailVo.getRealName());
                                identityNumberEt.setText(driverDetailVo.getIdentityCard());
                                builder.setTitle(App.instance.getResources().getString(R.string.identity_verify_dialog_title))
                                        .setContentView(v)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.button_submit), (dialog, which) -> {
                                            String realName = accountNameEt.getText().toString();
                                            String idCode = identityNumberEt.getText().toString();
                                            // Checks run in order: empty name, a name shorter than
                                            // 2 characters, then an empty identity code. For
                                            // example, the name "A" shows driver_name_error and
                                            // leaves the dialog open. Only when all checks pass
                                            // does SignActivity open with the typed values, after
                                            // which the dialog is dismissed.
                                            if (TextUtils.isEmpty(realName)) {
                                                view.showToast(R.string.driver_name_incomplete);
                                            } else if (realName.length() < 2) {
                                                view.showToast(R.string.driver_name_error);
                                            } else if (TextUtils.isEmpty(idCode)) {
                                                view.showToast(R.string.driver_carID_incomplete);
                                            } else {
                                                toSignWithIdentity(orderBean, realName, idCode);
                                                dialog.dismiss();
                                            }

                                        })
                                        .setNegative(App.instance.getResources()
                                                .getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());

                                Dialog createDialog = builder.create();
                                // Outside touches cannot close the dialog but back can; cancelling
                                // or pressing the negative button ends the flow without opening
                                // SignActivity.
                                createDialog.setCanceledOnTouchOutside(false);
                                createDialog.setCancelable(true);
                                createDialog.show();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        // Same fallback rule as the other calls, with get_driver_information_fail
                        // as the default text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_driver_information_fail);
                            }
                        } else {
                            view.showToast(R.string.get_driver_information_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Sends the biz token, the detection token from the SDK, the driver id and the stored order's
     * waybill id for server-side face verification; the waybill id is null when no order is
     * stored. loginVo must have a driver because its id is read without a check.
     */
    private void verifyFace(BizTokenVo tokenVo, LoginVo loginVo, String data) {
        String orderNo = null;
        if (null != order) {
            orderNo = order.getWaybillId();
        }
        FaceApi signApi = ApiServiceFactory.createService(FaceApi.class);
        signApi.faceVerify(tokenVo.getBizToken(), data, loginVo.getDriver().getDriverId(), orderNo)
                .map(new LogisStatusFunc<BizTokenVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BizTokenVo>(new ResultCallback<BizTokenVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BizTokenVo data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // -9999 sends the driver on to LoadingActivity through toLoad(). Other
                            // API errors open FaceResultActivity as a failure carrying the server
                            // message, or an empty result when there is no status object.
                            if (apiException.getCode() == -9999) {
                                toLoad();
                            } else {
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                ARouter.getInstance()
                                        .build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withString("result", null != logisStatusVo ? logisStatusVo.getMsg() : "")
                                        .withParcelable("orderListDetailVo", order)
                                        .navigation(activity, AppConstants.FACE_REQUEST_CODE);
                            }
                        } else {
                            ARouter.getInstance()
                                    .build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", "")
                                    .withParcelable("orderListDetailVo", order)
                                    .navigation(activity, AppConstants.FACE_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The wait dialog shown since getBizToken is dismissed once verification
                        // completes.
                        if (null != waitDialog) {
                            waitDialog.cancelWaiteDialog();
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Skipped entirely when the session has no login or driver. It queries the e-sign status for
     * the driver and the stored waybill, and any error falls back to toLoad().
     */
    public void getESignResult() {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (null != loginVo && null != loginVo.getDriver()) {
            String orderNo = null;
            if (null != order) {
                orderNo = order.getWaybillId();
            }
            FaceApi api = ApiServiceFactory.createService(FaceApi.class);
            api.getESignResult(loginVo.getDriver().getDriverId(), orderNo)
                    .map(new LogisStatusFunc<ESignResultVo>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<>(new ResultCallback<ESignResultVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ESignResultVo apiResponse) {
                            // "1".equals needs no null check on getAuthStatus. For example, "0" or
                            // null both take the getDriverDetail branch, which refreshes details
                            // and starts face verification.
                            if (apiResponse != null && "1".equals(apiResponse.getAuthStatus())) {
                                toLoad();
                            } else {
                                getDriverDetail(loginVo);
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            toLoad();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
        }
    }

    /**
     * Like toSign, but also passes the name and identity code typed in the confirmation dialog as
     * the "name" and "idCode" extras.
     */
    private void toSignWithIdentity(OrderListDetailVo orderBean, String name, String idCode) {
        ARouter.getInstance().build("/logis_app/SignActivity")
                .withParcelable("orderListDetailVo", orderBean)
                .withString("name", name)
                .withString("idCode", idCode)
                .navigation(activity, AppConstants.SIGN_REQUEST_CODE);
    }
}
