/*
 * Drives the driver's real-name and signing flow and loads the payee list. Each call sends a
 * request on the io scheduler, observes it on the main thread and wraps the callback in a
 * ProgressObserver whose disposable joins the presenter's disposables. getDriverSignDetail opens
 * the agreement PDF when a sign detail comes back. With no detail, or error code -9999, it opens
 * the sign page when the session driver's audit status is 2, otherwise it calls getDriverDetail.
 * getDriverDetail either copies verified identity into the session and opens the sign page, or
 * asks for name and ID number in a dialog first.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.PayeeListView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import app.event.MessageTypeEvent;
import net.ellazo.ComplaintApi;
import net.ellazo.DriverApi;
import net.ellazo.IdCardApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * All callbacks reach the user through the PayeeListView in view. Most of them return early when
 * view is null because the view has been detached.
 */
public class DriverPresenter extends BasePresenter<PayeeListView, BaseActivity> {


    /**
     * 获取司机详情
     */
    public void getDriverDetail(String driverId) {
        // The request body is one form field, "json", holding the serialized parameter object. The
        // other calls follow the same pattern.
        Map<String, String> map = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);

        String json = new Gson().toJson(paramVo);
        map.put("json", json);

        Observable<LogisStatusVo<DriverDetailVo>> observable = ApiServiceFactory.createService(ComplaintApi.class).getDriverDetail(map);
        observable.map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<DriverDetailVo>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected in the presenter's disposables together with every other
                        // subscription it starts.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo detailVo) {
                        // Without a logged-in driver in the session the response is dropped with
                        // no message.
                        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
                        if (loginVo == null || loginVo.getDriver() == null) {
                            return;
                        }
                        if (detailVo.getAuditStatus() == 2) {//已经实名认证
                            // Updating the cached session driver means a later getDriverSignDetail
                            // sees status 2 and goes straight to the sign page instead of coming
                            // back here.
                            loginVo.getDriver().setAuditStatus(2);
                            loginVo.getDriver().setRealName(detailVo.getRealName());
                            loginVo.getDriver().setMobile(detailVo.getMobile());
                            loginVo.getDriver().setIdentityCard(detailVo.getIdentityCard());
                            // Notifies EventBus subscribers with event type 8200 and no payload.
                            EventBus.getDefault().post(new MessageTypeEvent<Object>(8200, null));
                            // Both extras are null here, so the sign page receives no name or ID
                            // number from this path.
                            openSignPage(null,null);
                        } else {
                            // The dialog is attached to the foreground activity from
                            // ActivityTracker, while the layout is inflated from this presenter's
                            // activity. Both fields start filled with the values the response
                            // returned.
                            CustomDialog.Builder builder_logout = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                            View paymentInputView = activity.getLayoutInflater().inflate(R.layout.signer_dialog_textview, null);
                            EditText name = (EditText) paymentInputView.findViewById(R.id.name);
                            EditText idCode = paymentInputView.findViewById(R.id.idCode);
                            name.setText(detailVo.getRealName());
                            idCode.setText(detailVo.getIdentityCard());
                            builder_logout.setTitle(App.instance.getResources().getString(R.string.sign_title_not_known))
                                    .setContentView(paymentInputView)
                                    .setLineShow(true)
                                    .setPositive(App.instance.getResources().getString(R.string.dialog_change), (dialog, which) -> {
                                        String realName = name.getText().toString();
                                        String code = idCode.getText().toString();
                                        // Checks run in order: empty name, a name shorter than 2
                                        // characters, then empty ID number. Only the first failure
                                        // is shown. For example, "A" with any ID gives the length
                                        // toast. The ID number is checked only for being
                                        // non-empty.
                                        if (TextUtils.isEmpty(realName)) {
                                            view.showToast(R.string.signer_input_not_null);
                                            return;
                                        }
                                        if (realName.length() < 2) {
                                            view.showToast(R.string.signer_input_name_length);
                                            return;
                                        }
                                        if (TextUtils.isEmpty(code)) {
                                            view.showToast(R.string.plase_input_id);
                                            return;
                                        }
                                        // The dialog closes only after valid input, so a failed
                                        // check leaves it open for correction.
                                        openSignPage(realName, code);
                                        dialog.dismiss();
                                    }).setNegative(App.instance.getResources().getString(R.string.dialog_cancel), (dialog, which) -> {
                                dialog.dismiss();
                            });
                            Dialog dialog = builder_logout.create();
                            // A touch outside the dialog does not close it, but the back key still
                            // cancels it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(true);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // A message carried in the LogisApiException's status object is preferred,
                        // and the fixed string covers every other failure.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_driver_detail_error_in_notify_driver);
                            }
                        } else {
                            view.showToast(R.string.get_driver_detail_error_in_notify_driver);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));

    }

    /**
     * 获取司机签署详情
     */
    public void getDriverSignDetail(String name, String idCode) {
        // A driver id is needed for the request, so nothing is sent without a logged-in driver.
        LoginVo vo = SessionManager.getInstance().getLoginVo();
        if (vo == null || vo.getDriver() == null) {
            return;
        }
        Observable<LogisStatusVo<SignDetailVo>> observable = ApiServiceFactory.createService(DriverApi.class).getSignDetails(vo.getDriver().getDriverId());
        observable.map(new LogisStatusFunc<SignDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<SignDetailVo>(new ResultCallback<SignDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo detailVo) {
                        // A non-null detail means a signing record exists, and its personal PDF is
                        // opened.
                        if (detailVo != null) {
                            openTransAgreement(detailVo);
                        } else {
                            // The audit status is read from the session driver, which
                            // getDriverDetail sets to 2 after a successful check.
                            if (vo.getDriver().getAuditStatus() != 2) {
                                getDriverDetail(vo.getDriver().getDriverId());
                            } else {
                                openSignPage(name,idCode);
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
                            // Code -9999 takes the same route as an empty result, not the
                            // error-toast route.
                            if (apiException.getCode() == -9999) {
                                if (vo.getDriver().getAuditStatus() != 2) {
                                    getDriverDetail(vo.getDriver().getDriverId());
                                } else {
                                    openSignPage(name, idCode);
                                }

                            } else {
                                // Any other API error shows the message from its status object,
                                // falling back to a fixed string.
                                LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                                if (statusVo != null && statusVo.getMsg() != null) {
                                    view.showToast(statusVo.getMsg());
                                } else {
                                    view.showToast(R.string.get_sign_detail_fail_normal_in_driver);
                                }
                            }

                        } else {
                            view.showToast(R.string.get_sign_detail_fail_normal_in_driver);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));

    }

    /**
     * 获取收款人列表
     */
    public void getPayeeList() {
        // Stays an empty string when there is no session driver, and the request is still sent
        // with it.
        String driverId = "";
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = SessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }

        Map<String, String> map = new HashMap<>();
        AddPayeeParamVo paramVo = new AddPayeeParamVo();
        paramVo.setDriverId(driverId);
        String json = new Gson().toJson(paramVo);
        map.put("json", json);
        // The list comes from getPayeeAgreementList on IdCardApi. The observer below is cancelable
        // and hides both its progress display and its no-connection toast.
        Observable<LogisStatusVo<ArrayList<PayeeVo>>> observable = ApiServiceFactory.createService(IdCardApi.class).getPayeeAgreementList(map);
        observable.map(new LogisStatusFunc<ArrayList<PayeeVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ArrayList<PayeeVo>>(new ResultCallback<ArrayList<PayeeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> realNameVo) {
                        // A result that arrives after the view is detached is dropped.
                        if (view != null) {
                            view.getPayListSuccess(realNameVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.error_in_driver);
                            }
                        } else {
                            view.showToast(R.string.error_in_driver);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));

    }

    /**
     * Navigates by route path. name and idCode are passed as string extras even when null.
     */
    private void openSignPage(String name, String idCode) {
        ARouter.getInstance().build("/logis_app/SignActivity").withString("name", name).withString("idCode", idCode)
                .navigation();
    }

    /**
     * Passes the personal PDF path of the sign detail as the "pdfUrl" extra.
     */
    private void openTransAgreement(SignDetailVo detailVo) {
        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                .withString("pdfUrl", detailVo.getPersonalPdfPath()).navigation();
    }
}
