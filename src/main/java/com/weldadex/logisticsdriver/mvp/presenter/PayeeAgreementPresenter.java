package com.weldadex.logisticsdriver.mvp.presenter;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A payee's agreements, found by the payee's ID card number: listing them and opening one.
 */
public class PayeeAgreementPresenter extends BasePresenter<PayeeAgreementListView, BaseActivity> {

    /**
     * 获取收款人的协议签署列表
     * <p>
     * Index -1 only reports the list; index 0 or 1 (a tapped row) then also opens that agreement
     * through handleDetail. Nothing is requested without a logged-in driver. An answer without
     * data (code -9999) shows no toast and reports no list, so the next tap asks again; a tapped
     * row then opens the unsigned form.
     */
    public void getPayeeSignDetail(final int index, String idCard) {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiServiceFactory.createService(IdCardApi.class)
                .getPayeeSignList(loginVo.getDriver().getDriverId(), idCard)
                .map(new LogisStatusFunc<List<SignDetailVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<List<SignDetailVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<SignDetailVo> signList) {
                        if (view == null) {
                            return;
                        }
                        view.getSignDetailSuccess(signList);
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
                            if (apiException.getCode() == LogisStatusFunc.DATE_IS_NULL) {
                                if (index >= 0) {
                                    view.showAgreement(index, null);
                                }
                                return;
                            }
                            LogisStatusVo statusVo = apiException.getLogisStatusVo();
                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.sign_detail_error);
                            }
                        } else {
                            view.showToast(R.string.sign_detail_error);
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
        view.showAgreement(index, TransAgreementPresenter.signedPath(index, signList));
    }
}
