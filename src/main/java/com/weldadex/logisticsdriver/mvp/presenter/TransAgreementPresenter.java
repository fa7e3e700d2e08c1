package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.TransAgreementListView;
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

import net.ellazo.DriverApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The driver's transport agreements (index 0 the driver's consent form, index 1 the second
 * agreement): listing them, opening one, and signing the unsigned ones.
 */
public class TransAgreementPresenter extends BasePresenter<TransAgreementListView, BaseActivity> {

    /**
     * 获取司机的协议签署列表
     * <p>
     * Index -1 only reports the list; index 0 or 1 (a tapped row) then also opens that agreement
     * through handleDetail. Nothing is requested without a logged-in driver. An answer without
     * data (code -9999) shows no toast and reports no list, so the next tap asks again; a tapped
     * row then opens the unsigned form.
     */
    public void getDriverSignDetail(final int index) {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiServiceFactory.createService(DriverApi.class)
                .getDriverSignList(loginVo.getDriver().getDriverId())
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
                                view.showToast(R.string.get_sign_detail_failed);
                            }
                        } else {
                            view.showToast(R.string.get_sign_detail_failed);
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
        view.showAgreement(index, signedPath(index, signList));
    }

    /**
     * 签署协议
     * <p>
     * Unchecked, asks the driver to accept the agreement first (the same text SignPresenter shows,
     * pinned as 2131755774). Checked, asks the back end to sign the driver's unsigned agreements
     * and hands the new list to the view.
     */
    public void signAgreement(boolean checked) {
        if (!checked) {
            view.showToast(R.string.agree_agreement_first);
            return;
        }
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiServiceFactory.createService(DriverApi.class)
                .signAll(loginVo.getDriver().getDriverId())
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
                        view.signSuccess(signList);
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
                                view.showToast(R.string.sign_fail);
                            }
                        } else {
                            view.showToast(R.string.sign_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).cancleable(true).setCanceledOnTouchOutside(false).showProgress(true));
    }

    /**
     * The path of entry index when it is signed, else null.
     */
    static String signedPath(int index, List<SignDetailVo> signList) {
        if (signList == null || index < 0 || index >= signList.size()) {
            return null;
        }
        SignDetailVo detail = signList.get(index);
        if (detail == null || detail.getStatus() != 1 || TextUtils.isEmpty(detail.getPersonalPdfPath())) {
            return null;
        }
        return detail.getPersonalPdfPath();
    }
}
