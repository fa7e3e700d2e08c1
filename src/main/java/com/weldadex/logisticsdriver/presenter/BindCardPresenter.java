/*
 * Checks the input for binding a bank card, then runs two chained IdCardApi requests: an ID card
 * check and, only if that succeeds, the bind itself. The checks stop at the first empty or invalid
 * field and show a toast for it, so no request is sent. Both requests send Gson JSON under the
 * "json" key, and LogisStatusFunc unwraps each response. An error in either step skips what is
 * left of the chain and reaches the single onError, which prefers the server's message over
 * bind_card_failure.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lljjcodercmbc.style.citylist.bean.CityInfoBean;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.BindView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.BindCardParamVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.IdCardApi;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindCardPresenter extends BasePresenter<BindView, BaseActivity> {

    /**
     * The fields are checked in order (name, ID card, bank card and its length, bank code, city),
     * and only the first failure is reported.
     */
    public void bindCard(String name, String idCard, String bankCard, String bankCode, CityInfoBean city) {

        if (TextUtils.isEmpty(name)) {
            view.showToast(R.string.tip_account_name_empty);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            view.showToast(R.string.tip_id_card_empty);
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            view.showToast(R.string.tip_bank_card_empty);
            return;
        }
        // Only a minimum length of 16 is enforced. A 15-character number stops here, while 19
        // characters pass, and the characters themselves are not checked.
        if (bankCard.length() < 16) {
            view.showToast(R.string.tip_bank_card_err);
            return;
        }
        if (TextUtils.isEmpty(bankCode)) {
            view.showToast(R.string.tip_bank_name_empty);
            return;
        }
        // The city supplies the division code and name inside the flatMap, so a null city must
        // stop here, before any request.
        if (city == null) {
            view.showToast(R.string.tip_bank_addr_empty);
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        CheckIdParamVo del = new CheckIdParamVo();
        del.setIdCard(idCard);
        paramsMap.put("json", new Gson().toJson(del));
        // The ID card is checked first; the card is bound only if that check succeeds
        ApiServiceFactory.createService(IdCardApi.class).checkIdCard(paramsMap).map(new LogisStatusFunc())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<String>>>() {
                    // apply receives the unwrapped check result s but does not use it. The bind
                    // parameters come from the method arguments that the closure captures.
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(String s) throws Exception {
                        Map<String, String> paramsMap = new HashMap<>();
                        BindCardParamVo vo = new BindCardParamVo();
                        vo.setName(name);
                        vo.setIdentityCard(idCard);
                        vo.setBankCard(bankCard);
                        vo.setBankCode(bankCode);
                        vo.setDivisionCode(city.getDivisionCode());
                        vo.setDivisionName(city.getDivisionName());
                        paramsMap.put("json", new Gson().toJson(vo));
                        // The returned observable is flattened into the chain, and the map after
                        // it unwraps its LogisStatusVo<String> into the String passed to onNext.
                        return ApiServiceFactory.createService(IdCardApi.class).bindCard(paramsMap);
                    }
                })
                .map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {

                        // bindSuccess gets the string payload of the bind response, not of the ID
                        // check.
                        view.bindSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Failures from the ID check and from the bind both arrive here. The
                        // server message is shown when the exception carries one, otherwise
                        // bind_card_failure.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();

                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.bind_card_failure);
                            }
                        } else {
                            view.showToast(R.string.bind_card_failure);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

}
