/*
 * Sets a new password after validating it locally, then sends it RSA-encrypted. The flow first
 * fetches a public key as a plain string, then uses flatMap to chain the setNewPwd call onto it,
 * so the second request starts only after the key arrives. The status is unwrapped by
 * LogisStatusFunc and the result is observed on the main thread. The -9999 code in a
 * LogisApiException is treated as success, the same as in CheckCodePresenter.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.PasswordView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.RsaUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.ComplaintApi;

public class PwdPresenter extends BasePresenter<PasswordView, BaseActivity> {
    /**
     * Checks run in order: new password empty, shorter than 6, confirmation empty, shorter than 6,
     * then mismatch. For example, "abc123" and "abc124" pass all four length checks and stop at
     * check_pwd. mobile and code are not checked here.
     */
    public void setPwd(String mobile, String code, String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            view.showToast(R.string.newpwd_not_null);
            return;
        }
        if (pwd.length() < 6) {
            view.showToast(R.string.newpwd_digits_error);
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            view.showToast(R.string.confirm_not_null);
            return;
        }
        if (confirmPwd.length() < 6) {
            view.showToast(R.string.pwd_digits_error);
            return;
        }
        if (!confirmPwd.equals(pwd)) {
            view.showToast(R.string.check_pwd);
            return;
        }
        // A fresh public key is fetched on every call. Only the new password is encrypted; mobile
        // and code are sent as they are.
        ApiServiceFactory.createStringService(ComplaintApi.class).getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String publicKey) throws Exception {
                        return ApiServiceFactory.createService(ComplaintApi.class).setNewPwd(RsaUtils.encrypt(publicKey, pwd), mobile, code);
                    }
                })
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.setPwdSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown while fetching the key or inside apply also ends up
                        // here. Because it is not a LogisApiException, it shows setpwd_failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            // 返回码 -9999 按成功处理
                            if (logisApiException.getCode() == -9999) {
                                view.setPwdSuccess();
                            } else if (logisApiException.getLogisStatusVo() != null && logisApiException.getLogisStatusVo().getMsg() != null) {
                                view.showToast(logisApiException.getLogisStatusVo().getMsg());
                            } else {
                                view.showToast(R.string.setpwd_failure);
                            }
                        } else {
                            view.showToast(R.string.setpwd_failure);
                        }
                    }
                }, activity).showProgress(false));
    }
}
