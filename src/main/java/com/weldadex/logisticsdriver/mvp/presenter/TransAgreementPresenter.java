package com.weldadex.logisticsdriver.mvp.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.view.TransAgreementListView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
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
public class TransAgreementPresenter extends PayeeAgreementPresenter<TransAgreementListView> {

    /**
     * 获取司机的协议签署列表
     * <p>
     * Nothing is requested without a logged-in driver; the answer is handled as a payee's list is.
     */
    public void getDriverSignDetail(final int index) {
        // The same guard as for a payee: without a driver there is no request and no callback.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        // This uses the inherited load, so index -1, 0 and 1 behave as they do for a payee.
        load(ApiServiceFactory.createService(DriverApi.class)
                .getDriverSignList(loginVo.getDriver().getDriverId()), index, R.string.get_sign_detail_failed);
    }

    /**
     * 签署协议
     * <p>
     * Unchecked, asks the driver to accept the agreement first (the same text SignPresenter shows,
     * pinned as R.string.agree_agreement_first). Checked, asks the back end to sign the driver's unsigned agreements
     * and hands the new list to the view.
     */
    public void signAgreement(boolean checked) {
        // With the box unchecked, nothing is sent.
        if (!checked) {
            view.showToast(R.string.agree_agreement_first);
            return;
        }
        // From here a missing driver ends the call silently; the toast above covers only the
        // unchecked box.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        // One call signs every unsigned agreement and returns the whole new list. The progress
        // dialog stays up on a touch outside it.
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
                        // The answer can arrive after the screen has gone.
                        if (view == null) {
                            return;
                        }
                        // Nothing is opened here; the screen gets only the new list.
                        view.signSuccess(signList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            // The server's message wins, else sign_fail.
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
}
