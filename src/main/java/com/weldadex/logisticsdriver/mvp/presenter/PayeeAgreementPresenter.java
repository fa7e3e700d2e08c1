package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.PayeeAgreementListView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.IdCardApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A payee's agreements, found by the payee's ID card number: listing them and opening one. V is
 * the list screen's view (TransAgreementPresenter lists the driver's own the same way).
 */
public class PayeeAgreementPresenter<V extends PayeeAgreementListView> extends BasePresenter<V, BaseActivity> {

    /**
     * 获取收款人的协议签署列表
     */
    public void getPayeeSignDetail(final int index, String idCard) {
        // Without a logged-in driver nothing is requested and the view hears nothing, because the
        // driver id goes with the ID card number.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        load(ApiServiceFactory.createService(IdCardApi.class)
                .getPayeeSignList(loginVo.getDriver().getDriverId(), idCard), index, R.string.sign_detail_error);
    }

    /**
     * Index -1 only reports the list; index 0 or 1 (a tapped row) then also opens that agreement
     * through handleDetail. An answer without data (code -9999) shows no toast and reports no
     * list, so the next tap asks again; a tapped row then opens the unsigned form. Other failures
     * show the server's message, else failText.
     */
    void load(Observable<LogisStatusVo<List<SignDetailVo>>> observable, final int index, final int failText) {
        // The request runs on the io scheduler and the callbacks run on the main thread, where the
        // view is touched. The progress dialog shows only for a tapped row (index >= 0), so a
        // plain refresh loads silently.
        observable.map(new LogisStatusFunc<List<SignDetailVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<List<SignDetailVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription joins the presenter's disposables, together with its
                        // other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<SignDetailVo> signList) {
                        // The answer can arrive after the screen has gone.
                        if (view == null) {
                            return;
                        }
                        // The list is reported before handleDetail, so the screen already holds it
                        // when the agreement opens.
                        view.getSignDetailSuccess(signList);
                        // Index -1 stops here and only refreshes the list.
                        if (index >= 0) {
                            handleDetail(index, signList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // An answer without data opens the unsigned form for a tapped row; a
                            // plain refresh ends with no toast and no list.
                            if (apiException.getCode() == LogisStatusFunc.DATE_IS_NULL) {
                                if (index >= 0) {
                                    view.showAgreement(index, null);
                                }
                                return;
                            }
                            LogisStatusVo statusVo = apiException.getLogisStatusVo();
                            // The server's own message wins, else failText.
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(failText);
                            }
                        } else {
                            view.showToast(failText);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(index >= 0));
    }

    /**
     * Opens agreement index of the list: the signed file's path when that entry exists, is signed
     * (status 1) and has a path; otherwise null, for which the screen opens the unsigned form.
     */
    public void handleDetail(int index, List<SignDetailVo> signList) {
        if (view == null) {
            return;
        }
        // A null list or an out-of-range index gives no entry, so the unsigned form opens instead
        // of the get throwing.
        SignDetailVo detail = signList != null && index >= 0 && index < signList.size() ? signList.get(index) : null;
        // Status 1 without a path still counts as unsigned.
        boolean signed = detail != null && detail.getStatus() == 1 && !TextUtils.isEmpty(detail.getPersonalPdfPath());
        view.showAgreement(index, signed ? detail.getPersonalPdfPath() : null);
    }
}
