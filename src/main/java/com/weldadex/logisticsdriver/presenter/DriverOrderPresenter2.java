/*
 * Runs the driver's order list: it binds each order row, loads pages of orders, and chains the
 * checks that a row's start action needs before the loading screen opens. Once
 * LocationPermissionConsumer has stored the tapped order in selectedOrder, checkUnloadBill starts
 * a run of network calls, each one started from the onNext or onError of the one before: unload
 * bill, sign details, e-sign result, driver detail, biz token, then MegLiveManager detection and a
 * face verify call. Each outcome ends at SignActivity, at FaceResultActivity with success false,
 * or at toLoad. Every request subscribes on the io scheduler, delivers on the main thread and adds
 * its Disposable to the shared disposables. selectedOrder and loadingDialog are shared state read
 * across these callbacks.
 */
package com.weldadex.logisticsdriver.presenter;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import app.click.hook.ClickHook;
import net.ellazo.FaceApi;
import net.ellazo.ComplaintApi;
import net.ellazo.DriverApi;
import app.event.MessageTypeEvent;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.view.OrderListView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.BizTokenVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.ESignResultVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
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
import com.valsavan.base.widget.adapter.ItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for OrderListView that uses activity, context, view and disposables from
 * BasePresenter. Every error callback that shows a toast first returns when view is null.
 */
public class DriverOrderPresenter2 extends BasePresenter<OrderListView, BaseActivity> {

    /**
     * Created lazily by getBizToken on the first camera grant and reused after that. It is
     * cancelled on the failure paths of getBizToken and preDetect and when faceVerify2 completes.
     */
    WaitDialog loadingDialog;
    /**
     * Holds the MegLiveManager instance fetched in preDetect, so the nested pre-detect callback
     * starts detection on the same manager it set up.
     */
    MegLiveManager megLiveManager;
    /**
     * The order whose start action began the face and sign chain. LocationPermissionConsumer sets
     * it before checkUnloadBill, and later steps read it for the waybill id and pass it to
     * LoadingActivity and FaceResultActivity. While it is null, the waybill id is sent as null.
     */
    OrderListVo.ListBean selectedOrder;

    /**
     * Asks for the camera permission, then requests a biz token for the driver in loginVo and
     * hands it to preDetect. If loginVo or its driver is null, the name, id code and driver id are
     * sent as empty strings. A refused camera opens FaceResultActivity for REQUEST_FACE_RESULT
     * with success false and the camera-failure text.
     */
    public void getBizToken(final LoginVo loginVo) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        disposables.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                // One dialog is kept across repeated attempts instead of building a new one on
                // every grant.
                if (loadingDialog == null) {
                    loadingDialog = new WaitDialog(activity);
                }
                // Shown only when it is not already showing. Back can cancel it, but a touch
                // outside it cannot.
                if (!loadingDialog.isShow()) {
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.setCancelable(true);
                    loadingDialog.showWaiteDialog();
                }
                String name = "", idCode = "", driverId = "";
                if (loginVo != null && loginVo.getDriver() != null) {
                    name = loginVo.getDriver().getRealName();
                    idCode = loginVo.getDriver().getIdentityCard();
                    driverId = loginVo.getDriver().getDriverId();
                }
                ApiServiceFactory.createService(FaceApi.class).getBizToken(name, idCode, driverId)
                        .map(new LogisStatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver<>(new ResultCallback<BizTokenVo>() {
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
                                // A failed token request does not stop the driver: it goes on to
                                // the loading screen without face checks and closes the wait
                                // dialog.
                                toLoad();
                                if (loadingDialog != null) {
                                    loadingDialog.cancelWaiteDialog();
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(true));
            } else {
                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                        .withBoolean("success", false)
                        .withString("result", App.instance.getResources().getString(R.string.face_result_camera_fail))
                        .withParcelable("orderListBean", selectedOrder)
                        .navigation(activity, AppConstants.REQUEST_FACE_RESULT);
            }
        }));
    }


    /**
     * Fetches the driver's detail before signing. With audit status 2 it copies real name, mobile
     * and id card into the session driver, posts MessageTypeEvent 8200 on the default EventBus and
     * opens SignActivity. Any other status shows an edit dialog prefilled with the fetched name
     * and id card, and the typed values go to SignActivity once they pass the checks. If the
     * session has no LoginVo or driver, the response is dropped.
     */
    public void getDriverDetail(OrderListVo.ListBean orderListBean, String driverId) {
        // The body is one form field, "json", that holds the serialized GetDriverDetailParamVo
        // with only the driver id set.
        Map<String, String> params = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        params.put("json", json);
        ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(params)
                .map(new LogisStatusFunc<>())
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
                        if (loginVo != null && loginVo.getDriver() != null) {
                            // Only this branch writes the fetched identity into the session; the
                            // dialog branch passes the typed values on as extras and leaves the
                            // session unchanged.
                            if (driverDetailVo.getAuditStatus() == 2) {
                                loginVo.getDriver().setAuditStatus(2);
                                loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                                loginVo.getDriver().setMobile(driverDetailVo.getMobile());
                                loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                                EventBus.getDefault().post(new MessageTypeEvent<>(8200, null));
                                navigateToSign(orderListBean);
                            } else {
                                // The dialog builder uses the current foreground activity, while
                                // its layout is inflated from the presenter's activity.
                                final CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                                View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_edit_dialog, null);
                                EditText driverName = dialogView.findViewById(R.id.identity_name);
                                EditText driverIdCode = dialogView.findViewById(R.id.identity_code);
                                driverName.setText(driverDetailVo.getRealName());
                                driverIdCode.setText(driverDetailVo.getIdentityCard());
                                final Dialog dialog = builder.setTitle(App.instance.getResources().getString(R.string.title)).setContentView(dialogView).setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                                            String realName = driverName.getText().toString();
                                            String idCode = driverIdCode.getText().toString();
                                            // The checks run in order: empty name, then a name
                                            // shorter than 2 characters, then an empty id code.
                                            // The first one that fails shows a toast and leaves
                                            // the dialog open; for example, "A" with any id code
                                            // gives real_name_error. The id code is only checked
                                            // for emptiness.
                                            if (TextUtils.isEmpty(realName)) {
                                                view.showToast(R.string.input_real_name);
                                            } else if (realName.length() < 2) {
                                                view.showToast(R.string.real_name_error);
                                            } else if (TextUtils.isEmpty(idCode)) {
                                                view.showToast(R.string.input_id_code);
                                            } else {
                                                navigateToSignWithIdentity(orderListBean, realName, idCode);
                                                // Dismissed only after the checks pass, so a
                                                // rejected entry keeps the typed text on screen for
                                                // correction.
                                                dialog1.dismiss();
                                            }
                                        }).setNegative(App.instance.getResources().getString(R.string.cancle), (dialog12, which) -> dialog12.dismiss()).create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(true);
                                dialog.show();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A response can arrive after the view is detached; returning here keeps
                        // showToast from being called on a null view.
                        if (view == null) {
                            return;
                        }
                        // The server's message is shown when the exception carries a status with a
                        // msg; otherwise a generic unknown-error text is shown.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.unknow_error);
                            }
                        } else {
                            view.showToast(R.string.unknow_error);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Looks up existing sign details for the session driver. A non-null result goes to toAuth. A
     * null result and an API error with code -9999 take the same route: a driver whose audit
     * status is not 2 goes through getDriverDetail's confirmation, and any other driver goes
     * straight to SignActivity. Nothing is requested when the session has no driver.
     */
    public void getDriverSignDetail(OrderListVo.ListBean orderListBean) {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            ApiServiceFactory.createService(DriverApi.class).getSignDetails(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<>(new ResultCallback<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            if (signDetailVo != null) {
                                toAuth();
                            } else {
                                if (loginVo.getDriver().getAuditStatus() != 2) {
                                    getDriverDetail(orderListBean, loginVo.getDriver().getDriverId());
                                } else {
                                    navigateToSign(orderListBean);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisApiException apiException = (LogisApiException) e;
                                // Code -9999 is treated like an empty result and the chain goes on
                                // to signing. Any other API code only shows the server message or
                                // sign_detail_error, which ends the chain.
                                if (apiException.getCode() == -9999) {
                                    if (loginVo.getDriver().getAuditStatus() != 2) {
                                        getDriverDetail(orderListBean, loginVo.getDriver().getDriverId());
                                    } else {
                                        navigateToSign(orderListBean);
                                    }
                                } else {
                                    LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                    if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                        view.showToast(logisStatusVo.getMsg());
                                    } else {
                                        view.showToast(R.string.sign_detail_error);
                                    }
                                }
                            } else {
                                view.showToast(R.string.sign_detail_error);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, activity).setCanceledOnTouchOutside(false).showProgress(true));
        }
    }

    /**
     * Asks for the e-sign auth status of the session driver and the selected order. authStatus "1"
     * opens the loading screen. Any other status, or a null result, refreshes the driver detail
     * and goes on to face detection through getDriverDetail(LoginVo). A failed query also goes to
     * toLoad.
     */
    public void getESignResult() {
        final LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            String waybillId = null;
            if (selectedOrder != null) {
                waybillId = selectedOrder.getWaybillId();
            }
            ApiServiceFactory.createService(FaceApi.class).getESignResult(loginVo.getDriver().getDriverId(), waybillId)
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<>(new ResultCallback<ESignResultVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ESignResultVo eSignResultVo) {
                            // The constant comes first in the equals call, so a null authStatus
                            // falls to the else branch without an exception.
                            if (eSignResultVo != null && "1".equals(eSignResultVo.getAuthStatus())) {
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
     * Requests one page of orders, 10 per page, with the given status filter and history flag, and
     * hands the result to the view. For currentPage 3 the parameters carry pageNo "3" and pageSize
     * "10".
     */
    public void getOrderList(int currentPage, int isHistory, String status) {
        Map<String, String> params = new HashMap<>();
        OrderListParamVo paramVo = new OrderListParamVo();
        paramVo.setPageNo(String.valueOf(currentPage));
        paramVo.setPageSize("10");
        paramVo.setStatus(status);
        paramVo.setHistory(isHistory);
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        params.put("json", json);
        // Unlike the other requests, this one is built with showProgress(false) and
        // showUnConnectedToast(false).
        ApiServiceFactory.createService(DriverApi.class).getOrderList(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OrderListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListVo orderListVo) {
                        if (view != null) {
                            view.getOrderListSuccess(orderListVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // The failure callback runs for every error type, before any toast. The
                        // toast is the server message when there is one, and order_list_empty
                        // otherwise.
                        view.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.order_list_empty);
                            }
                        } else {
                            view.showToast(R.string.order_list_empty);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * The first step after the location grant: it fetches the unload bill for the order's waybill
     * id. The returned path is not passed on; a success only decides the next step. A failure
     * shows the server message or get_bill_failure and ends the chain. orderListBean must be
     * non-null, because its waybill id is read before the request.
     */
    final void checkUnloadBill(OrderListVo.ListBean orderListBean) {
        ApiServiceFactory.createService(DriverApi.class).getUnloadBill(orderListBean.getWaybillId())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }


                    @Override
                    public void onNext(String path) {
                        // Written with its full name because the imported App is the base
                        // library's class, which is a different type. When enabled is true, the
                        // sign-detail check runs first; when it is false, the chain goes straight
                        // to the e-sign check.
                        if (com.weldadex.logisticsdriver.app.App.enabled) {
                            getDriverSignDetail(orderListBean);
                        } else {
                            toAuth();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_bill_failure);
                            }
                        } else {
                            view.showToast(R.string.get_bill_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(true));
    }

    /**
     * Overload used on the e-sign path. It copies real name and id card from the server into the
     * given loginVo, then calls getBizToken in onNext whether or not the detail was null. If
     * loginVo or its driver is null, the request goes out without a driver id set.
     */
    public void getDriverDetail(final LoginVo loginVo) {
        Map<String, String> params = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            paramVo.setDriverId(loginVo.getDriver().getDriverId());
        }
        Gson gson = new Gson();
        String json = gson.toJson(paramVo);
        params.put("json", json);
        ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(params)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        if (driverDetailVo != null && loginVo != null && loginVo.getDriver() != null) {
                            loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                            loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                        }
                        // Reached even for a null detail, so face detection starts with whatever
                        // identity loginVo already held.
                        getBizToken(loginVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.unknow_error);
                            }
                        } else {
                            view.showToast(R.string.unknow_error);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * Prepares MegLiveManager with the biz token and starts detection when pre-detect reports code
     * 1000. A detection code of 1000 passes the verify data to faceVerify2, and code 6000 closes
     * the wait dialog and goes to toLoad. Any other code at either stage closes the dialog and
     * opens FaceResultActivity with success false and an empty result. bizToken must be non-null,
     * because its token is read at once.
     */
    public void preDetect(BizTokenVo bizToken, LoginVo loginVo) {
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(context, "com.weldadex.logisticsdriver");
        megLiveManager.preDetect(context, bizToken.getBizToken(), "zh", "https://api.megvii.com", new PreCallback() {
            @Override
            public void onPreStart() {

            }

            @Override
            public void onPreFinish(String token, final int code, String msg) {
                if (code == 1000) {
                    // The vertical detection type is set before startDetect so that it applies to
                    // this run.
                    megLiveManager.setVerticalDetectionType(0);
                    megLiveManager.startDetect(new DetectCallback() {
                        @Override
                        public void onDetectFinish(String token, int code, String msg, String verify) {
                            if (code == 1000) {
                                // The verify string from detection becomes faceVerify2's token
                                // argument and is sent together with the same biz token.
                                faceVerify2(bizToken, loginVo, verify);
                            } else if (code == 6000) {
                                if (loadingDialog != null) {
                                    loadingDialog.cancelWaiteDialog();
                                }
                                msg = App.instance.getResources().getString(R.string.do_not_move);
                                toLoad();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.cancelWaiteDialog();
                                }
                                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withString("result", "")
                                        .withParcelable("orderListBean", selectedOrder)
                                        .navigation(activity, AppConstants.REQUEST_FACE_RESULT);
                            }
                        }
                    });
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.cancelWaiteDialog();
                    }
                    ARouter.getInstance().build("/logis_app/FaceResultActivity")
                            .withBoolean("success", false)
                            .withString("result", "")
                            .withParcelable("orderListBean", selectedOrder)
                            .navigation(activity, AppConstants.REQUEST_FACE_RESULT);
                }
            }
        });
    }

    /**
     * Sends the biz token, detection data, driver id and selected waybill id for face
     * verification. onCompleted closes the wait dialog. An API error with code -9999 goes to
     * toLoad. Other API errors open FaceResultActivity with the server message, and non-API errors
     * open it with an empty result. loginVo and its driver must be non-null, because the driver id
     * is read directly.
     */
    private void faceVerify2(BizTokenVo bizToken, LoginVo loginVo, String token) {
        String waybillId = null;
        if (selectedOrder != null) {
            waybillId = selectedOrder.getWaybillId();
        }
        ApiServiceFactory.createService(FaceApi.class).faceVerify(bizToken.getBizToken(), token, loginVo.getDriver().getDriverId(), waybillId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<BizTokenVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BizTokenVo bizToken) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            if (apiException.getCode() == -9999) {
                                toLoad();
                            } else {
                                // A null status gives an empty result text; a status that exists
                                // passes its msg through as it is.
                                LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                                ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                        .withBoolean("success", false)
                                        .withString("result", logisStatusVo != null ? logisStatusVo.getMsg() : "")
                                        .withParcelable("orderListBean", selectedOrder)
                                        .navigation(activity, AppConstants.REQUEST_FACE_RESULT);
                            }
                        } else {
                            ARouter.getInstance().build("/logis_app/FaceResultActivity")
                                    .withBoolean("success", false)
                                    .withString("result", "")
                                    .withParcelable("orderListBean", selectedOrder)
                                    .navigation(activity, AppConstants.REQUEST_FACE_RESULT);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (loadingDialog != null) {
                            loadingDialog.cancelWaiteDialog();
                        }

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * Binds one order row: text fields, the state label, which buttons are visible, and the three
     * click handlers. type is passed to OrderActionClickListener, and type 1 also allows the
     * evaluate action below.
     */
    public void setList(ItemViewHolder holder, final OrderListVo.ListBean orderListBean, int position, List<Object> payloads, final int type) {
        holder.setText(R.id.tv_order_num, orderListBean.getWaybillId());
        holder.setText(R.id.tv_lading_time, orderListBean.getDispatchTime());
        holder.setText(R.id.tv_start_city, orderListBean.getStartCityName());
        holder.setText(R.id.tv_end_city, orderListBean.getEndCityName());
        String startAddress = "";
        // The address is the address followed by its detail. The placeholder string is used only
        // when both parts are empty or null.
        if (TextUtils.isEmpty(orderListBean.getStartAddress()) && TextUtils.isEmpty(orderListBean.getStartAddressDetail())) {
            startAddress = context.getResources().getString(R.string.address_error_str);
        } else {
            startAddress = orderListBean.getStartAddress() + orderListBean.getStartAddressDetail();
        }
        holder.setText(R.id.tv_start_address, startAddress);
        String endAddress = "";
        if (TextUtils.isEmpty(orderListBean.getEndAddress()) && TextUtils.isEmpty(orderListBean.getEndAddressDetail())) {
            endAddress = context.getResources().getString(R.string.address_error_str);
        } else {
            endAddress = orderListBean.getEndAddress() + orderListBean.getEndAddressDetail();
        }
        holder.setText(R.id.tv_end_address, endAddress);
        holder.setText(R.id.goods_name_title, context.getString(R.string.goods_name_title));
        // Loading amount, unload amount, total fee and loss each fall back to the same placeholder
        // string when the value is null.
        if (orderListBean.getLoadingAmount() != null) {
            holder.setText(R.id.tv_load_goods_weight, UnitUtil.getGoodsWithUnit(orderListBean.getLoadingAmount(), orderListBean.getGoodsUnit()));
        } else {
            holder.setText(R.id.tv_load_goods_weight, App.instance.getString(R.string.address_error_str));
        }
        if (orderListBean.getUnloadAmount() != null) {
            holder.setText(R.id.tv_unload_goods_weight, UnitUtil.getGoodsWithUnit(orderListBean.getUnloadAmount(), orderListBean.getGoodsUnit()));
        } else {
            holder.setText(R.id.tv_unload_goods_weight, App.instance.getString(R.string.address_error_str));
        }
        holder.setText(R.id.tv_goods_name, orderListBean.getGoodsName());
        holder.setText(R.id.tv_price, UnitUtil.getPriceUnit(orderListBean.getPrice()) + "/" + UnitUtil.getGoodsUnit(orderListBean.getGoodsUnit()));
        if (orderListBean.getRealTotalPrice() != null) {
            holder.setText(R.id.tv_total_fee, UnitUtil.getPriceUnit(orderListBean.getRealTotalPrice()));
        } else {
            holder.setText(R.id.tv_total_fee, App.instance.getString(R.string.address_error_str));
        }
        if (orderListBean.getRealCargo() != null) {
            holder.setText(R.id.tv_loss, UnitUtil.getDamageUnit(orderListBean.getRealCargo(), orderListBean.getGoodsUnit(), null));
        } else {
            holder.setText(R.id.tv_loss, App.instance.getString(R.string.address_error_str));
        }
        // Both buttons are hidden first, so a reused holder does not keep buttons from its
        // previous order. Each status branch then shows only what applies: status 0 shows the
        // action button with start, status 1 shows it with load_upload plus the modify button,
        // status 2 shows only modify, and statuses 3 to 6 show neither.
        holder.getChildView(R.id.btn_action).setVisibility(View.GONE);
        holder.getChildView(R.id.btn_modify).setVisibility(View.GONE);
        // A status outside 0 to 6 sets no label, so tv_state keeps whatever text it had before.
        if (orderListBean.getStatus() == 0) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_not_start));
            holder.getChildView(R.id.btn_action).setVisibility(View.VISIBLE);
            holder.setText(R.id.btn_action, R.string.start);
        } else if (orderListBean.getStatus() == 1) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_loading));
            holder.getChildView(R.id.btn_action).setVisibility(View.VISIBLE);
            holder.setText(R.id.btn_action, R.string.load_upload);
            holder.getChildView(R.id.btn_modify).setVisibility(View.VISIBLE);
        } else if (orderListBean.getStatus() == 2) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_unloading));
            holder.getChildView(R.id.btn_modify).setVisibility(View.VISIBLE);
        } else if (orderListBean.getStatus() == 3) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_dispatching));
        } else if (orderListBean.getStatus() == 4) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_done));
        } else if (orderListBean.getStatus() == 5) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_cancelled));
        } else if (orderListBean.getStatus() == 6) {
            holder.setText(R.id.tv_state, context.getString(R.string.status_suspended));
        }
        View expandView = holder.getChildView(R.id.tv_expand_order);
        // Each clickable child is passed to ClickHook.hookView before its listener is set.
        ClickHook.hookView(expandView);
        expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/logis_app/OrderDetailActivity")
                        .withString("waybillId", orderListBean.getWaybillId())
                        .navigation();
            }
        });
        View actionView = holder.getChildView(R.id.btn_action);
        ClickHook.hookView(actionView);
        // The listener keeps this presenter, the row type and the order, so a tap acts on this
        // row's order and not on selectedOrder.
        actionView.setOnClickListener(new OrderActionClickListener(this, type, orderListBean));
        View modifyView = holder.getChildView(R.id.btn_modify);
        ClickHook.hookView(modifyView);
        modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // waitUpload is true only for status 1, the status whose action button reads
                // load_upload.
                ARouter.getInstance().build("/logis_app/ModifyWayBillActivity")
                        .withString("waybillId", orderListBean.getWaybillId())
                        .withBoolean("waitUpload", orderListBean.getStatus() == 1)
                        .navigation();
            }
        });
        // Orders of type 1 that the driver has not evaluated yet get the evaluate action
        if (orderListBean.getDriverEvaluateStatus() != null && orderListBean.getDriverEvaluateStatus() == 0 && type == 1
                && orderListBean.getStatus() != 6) {
            // This runs after the status branches, so for a matching order it overrides the status
            // 0 or 1 text with evaluate_moment, and it also shows the button for statuses 2 to 5.
            // With type 1, a tap opens EvaluateActivity.
            holder.getChildView(R.id.btn_action).setVisibility(View.VISIBLE);
            holder.setText(R.id.btn_action, R.string.evaluate_moment);
        }
    }

    /**
     * Entry point to the e-sign check. checkUnloadBill and getDriverSignDetail both reach
     * getESignResult through here.
     */
    public void toAuth() {
        getESignResult();
    }

    /**
     * Opens LoadingActivity for selectedOrder with type 0. The status 1 row action opens the same
     * screen with type 1 for the tapped order.
     */
    public void toLoad() {
        ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", selectedOrder)
                .withInt("type", 0)
                .navigation();
    }

    /**
     * Started for result with REQUEST_SIGN from the presenter's activity, so that activity gets
     * the sign outcome.
     */
    private void navigateToSign(OrderListVo.ListBean orderListBean) {
        ARouter.getInstance().build("/logis_app/SignActivity")
                .withParcelable("orderListVo", orderListBean)
                .navigation(activity, AppConstants.REQUEST_SIGN);
    }

    /**
     * Same target as navigateToSign, plus the name and id code the driver confirmed in the dialog.
     */
    private void navigateToSignWithIdentity(OrderListVo.ListBean orderListBean, String realName, String idCode) {
        ARouter.getInstance().build("/logis_app/SignActivity")
                .withParcelable("orderListVo", orderListBean)
                .withString("name", realName)
                .withString("idCode", idCode)
                .navigation(activity, AppConstants.REQUEST_SIGN);
    }

}
