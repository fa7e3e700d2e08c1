/*
 * Validates phone registration input, requests SMS verification codes, and registers accounts.
 * Registration is a chained pair of calls. First the server's public key is fetched and used to
 * RSA-encrypt the password, then the register call is sent. On success the LoginVo goes to the
 * view, is stored in SessionManager, and its token is saved in shared preferences. Each request
 * runs on the io scheduler, reports on the main thread, and is added to disposables.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.RegisterView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.RegistParamVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.AppUtils;
import com.valsavan.base.util.RsaUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.location.SharedPrefUtils;
import net.ellazo.ComplaintApi;

import java.util.HashMap;
import java.util.Map;

public class RegistPresenter extends BasePresenter<RegisterView, BaseActivity> {


    /**
     * Requests an SMS code after two checks, in order: the phone is not empty, then
     * AppUtils.isMobile accepts it. The response body is ignored, and any successful response
     * calls getCheckCodeSuccess.
     */
    public void getCheckCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.please_input_loginforsms_phone_hint);
            return;
        }

        if (!AppUtils.isMobile(phone)) {
            view.showToast(R.string.toast_cellphone_fail);
            return;
        }
        ApiServiceFactory.createService(ComplaintApi.class).sendSmsCode(phone)
                .map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<Object>(new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object obj) {
                        view.getCheckCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling: the server message is preferred, otherwise the fixed
                        // code request error string is shown.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_authcode_err);
                            }
                        } else {
                            view.showToast(R.string.get_authcode_err);
                        }
                    }

                }, activity));
    }

    /**
     * Checks run in order and return at the first failure with its toast. They are: phone present
     * and valid; password present and at least 6 characters; confirmation present and at least 6
     * characters; code present; the two passwords equal; agreement given. Example: "abc12" fails
     * the length check before the confirmation is looked at. "abc123" with "abc124" passes both
     * length checks and fails only at the equality check. The code's content is not checked here.
     */
    public void regist(String phone, String password, String passwordSure, String checkCode, boolean isAgree) {
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.please_input_loginforsms_phone_hint);
            return;
        }
        if (!AppUtils.isMobile(phone)) {
            view.showToast(R.string.toast_cellphone_fail);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.please_input_loginforsms_password_hint);
            return;
        }
        if (password.length() < 6) {
            view.showToast(R.string.toast_password_short);
            return;
        }
        if (TextUtils.isEmpty(passwordSure)) {
            view.showToast(R.string.input_password_again_hint);
            return;
        }
        if (passwordSure.length() < 6) {
            view.showToast(R.string.toast_password_short_two);
            return;
        }
        if (TextUtils.isEmpty(checkCode)) {
            view.showToast(R.string.please_input_loginforsms_message_hint);
            return;
        }
        if (!password.equals(passwordSure)) {
            view.showToast(R.string.toast_password_err);
            return;
        }
        if (!isAgree) {
            view.showToast(R.string.toast_confirm_gree);
            return;
        }
        requestRegist(phone, password, checkCode);
    }

    /**
     * The key is fetched through createStringService, so it arrives as a plain String, while
     * regist uses the normal service and returns a LogisStatusVo. subscribeOn places the key
     * fetch, the encryption and the registration on the io scheduler.
     */
    private void requestRegist(final String phone, final String password, final String checkCode) {
        // the password is encrypted with the server's public key before registering
        ApiServiceFactory.createStringService(ComplaintApi.class)
                .getPublicKey().flatMap(new Function<String, ObservableSource<LogisStatusVo<LoginVo>>>() {
            @Override
            public ObservableSource<LogisStatusVo<LoginVo>> apply(String pub_key) throws Exception {
                Map<String, String> map = new HashMap<>();
                RegistParamVo registParamVo = new RegistParamVo();
                registParamVo.setMobile(phone);
                // Only the password is encrypted; the phone and the verification code are sent as
                // plain fields.
                registParamVo.setPassword(RsaUtils.encrypt(pub_key, password));
                registParamVo.setVerificationCode(checkCode);
                String json = new Gson().toJson(registParamVo);
                map.put("json", json);
                return ApiServiceFactory.createService(ComplaintApi.class).regist(map);
            }
        }).map(new LogisStatusFunc<LoginVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<LoginVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LoginVo loginVo) {
                        // The view is told first and the session is updated after. setLoginVo is
                        // called even for a null loginVo, but the token is stored only when
                        // loginVo is non-null.
                        view.registSuccess(loginVo);
                        SessionManager.getInstance().setLoginVo(loginVo);
                        if (loginVo != null) {
                            SharedPrefUtils.putStringValue("shared_preference_token", loginVo.getToken());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The server message is preferred, otherwise the registration failure
                        // string is shown.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.regist_fail);
                            }
                        } else {
                            view.showToast(R.string.regist_fail);
                        }
                    }

                }, activity));
    }

}
