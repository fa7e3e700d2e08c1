/*
 * Checks a password-change form locally, then runs three server steps in sequence: fetch an RSA
 * public key, verify the old password encrypted with that key, and only after that check passes,
 * submit the new password encrypted with the same key. The key is passed between steps through a
 * field. Any failure in the chain goes to one error callback, which shows the server's message or
 * a generic failure toast. On success, the stored password is cleared and the screen closes.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.weldadex.logisticsdriver.R;
import net.ellazo.ComplaintApi;
import com.weldadex.logisticsdriver.view.PlainView;
import com.weldadex.logisticsdriver.utils.PasswordHelper;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.RsaUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ModifyPasswordPresenter extends BasePresenter<PlainView, BaseActivity> {

    /**
     * Written by the first flatMap step and read by the second, so both passwords are encrypted
     * with the key fetched at the start of this request; each call to modify overwrites it.
     */
    private String publicKey;


    /**
     * 修改密码
     */
    public void modify(final String oldPassword, final String password, String confirmPsd) {
        // Checks run in a fixed order and return at the first failure, so only one toast appears.
        // Each field must be non-empty and at least six characters long; an old password of "abc"
        // stops at the length check below.
        if (TextUtils.isEmpty(oldPassword)) {
            view.showToast(R.string.hint_input_old_password);
            return;
        }
        if (oldPassword.length() < 6) {
            view.showToast(R.string.hint_input_old_password_min_length_6);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.hint_input_new_password);
            return;
        }

        if (password.length() < 6) {
            view.showToast(R.string.hint_input_new_password_min_length_6);
            return;
        }

        if (TextUtils.isEmpty(confirmPsd)) {
            view.showToast(R.string.hint_input_new_password_again);
            return;
        }
        if (confirmPsd.length() < 6) {
            view.showToast(R.string.hint_input_new_password_again_min_length_6);
            return;
        }

        // Runs only after both new-password fields pass their length checks; "secret1" against
        // "secret2" ends here without any network call.
        if (!confirmPsd.equals(password)) {
            view.showToast(R.string.hint_input_different_password);
            return;
        }

        // The key comes from the string service, so it arrives as a plain String in the first
        // flatMap and is used directly as the RSA key.
        ApiServiceFactory.createStringService(ComplaintApi.class)
                .getPublicKey()
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        publicKey = s;
                        // Only the encrypted old password is sent for verification.
                        return ApiServiceFactory.createService(ComplaintApi.class).checkOldPwd(RsaUtils.encrypt(publicKey, oldPassword));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        return ApiServiceFactory.createService(ComplaintApi.class).modifyPwd(RsaUtils.encrypt(publicKey, password));
                    }
                })
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // The response can arrive after the view has been detached, so error
                        // handling stops when view is null.
                        if (view == null) {
                            return;
                        }
                        // A server-supplied message takes priority; a missing status object, a
                        // missing message, or a non-API error all fall back to the generic failure
                        // text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.modify_password_failure);
                            }
                        } else {
                            view.showToast(R.string.modify_password_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the presenter's disposables puts this request
                        // in the same collection as the presenter's other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String obj) {
                        // Success shows a toast, clears the password saved through PasswordHelper,
                        // and finishes the hosting activity.
                        view.showToast(R.string.modify_password_success);
                        PasswordHelper.clearPassword(activity);
                        activity.finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity));
    }

}
