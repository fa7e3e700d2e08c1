/*
 * Manages the driver's payees through IdCardApi: deleting one, listing all of them, and setting
 * the default. Each method takes the driver id from SessionManager's login data when a driver is
 * present. It then builds a parameter object, serialises it with Gson under "json", and subscribes
 * on the IO scheduler with delivery on the main thread. Success callbacks check for a view before
 * using it, and delete and set-default report back the payeeId passed in rather than response
 * data. Errors show the server's message when present, otherwise a string for that action. The
 * list and set-default calls also invoke a dedicated failure method on the view.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.view.PayeeManageView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.DelPayeeParamVo;
import com.weldadex.network.paramvo.SetDefaultPayeeParamVo;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.IdCardApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayeePresenter extends BasePresenter<PayeeManageView, BaseActivity> {


    /**
     * 删除收款人
     */
    public void delPayee(final String payeeId, String idCardNumber) {
        // The payee id and ID card number go into the request unchanged.
        Map<String, String> paramsMap = new HashMap<>();
        DelPayeeParamVo del = new DelPayeeParamVo();
        del.setPayeeId(payeeId);
        del.setIdCard(idCardNumber);
        // The driver id starts empty and is replaced only when the session holds a driver, so
        // without a login the request carries an empty driver id.
        del.setDriverId("");
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
            del.setDriverId(SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        paramsMap.put("json", new Gson().toJson(del));
        // The response body is not used, which is why the callback is typed as Object.
        ApiServiceFactory.createService(IdCardApi.class).delPayee(paramsMap).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<Object>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        if (view != null) {
                            // The final payeeId captured from the argument tells the view which
                            // payee was removed.
                            view.delPayeeSuccess(payeeId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Unlike the other two methods, a failed delete calls no failure method on
                        // the view, only a toast falling back to toast_del_payee_fail.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();

                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.toast_del_payee_fail);
                            }
                        } else {
                            view.showToast(R.string.toast_del_payee_fail);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    public void getPayeeList() {
        // The driver id defaults to an empty string when no driver is logged in, as in delPayee.
        String mDriverId = "";
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
            mDriverId = SessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        Map<String, String> paramsMap = new HashMap<>();
        // AddPayeeParamVo is used here only to carry the driver id for the list query.
        AddPayeeParamVo del = new AddPayeeParamVo();
        del.setDriverId(mDriverId);
        paramsMap.put("json", new Gson().toJson(del));
        ApiServiceFactory.createService(IdCardApi.class).getPayeeList(paramsMap).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<ArrayList<PayeeVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> result) {
                        if (view != null) {
                            // The list is passed on as received, with no filtering or sorting.
                            view.getPayListSuccess(result);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // getPayListFailure runs for every error before the toast, falling back to
                        // payee_get_fail.
                        view.getPayListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.payee_get_fail);
                            }
                        } else {
                            view.showToast(R.string.payee_get_fail);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    public void setDefaultPayee(final String payeeId) {
        // The same empty-string default for the driver id applies when no driver is logged in.
        String mDriverId = "";
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
            mDriverId = SessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        Map<String, String> paramsMap = new HashMap<>();
        SetDefaultPayeeParamVo vo = new SetDefaultPayeeParamVo();
        // Only the payee id and driver id are sent.
        vo.setPayeeId(payeeId);
        vo.setDriverId(mDriverId);
        paramsMap.put("json", new Gson().toJson(vo));
        ApiServiceFactory.createService(IdCardApi.class).setDefaultPayee(paramsMap).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (view != null) {
                            // The view is given the requested payeeId. The String returned by the
                            // server is ignored.
                            view.setDefaultPayeeSuccess(payeeId);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // setDefaultPayeeFailure runs first, then a toast shows the server message
                        // or payee_set_failure.
                        view.setDefaultPayeeFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.payee_set_failure);
                            }
                        } else {
                            view.showToast(R.string.payee_set_failure);
                        }
                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }
}
