/*
 * Presenter for the payee and bank-card screens: it checks form input, sends each request as a
 * Gson-serialized parameter object, and runs RxJava chains on the io scheduler with results
 * delivered on the main thread to the PayeeBindView. Binding a card starts at addBank, which
 * validates the form and calls getDriverDetail. That call goes straight to verifyAndAddBank when
 * the driver's audit status is 2, and otherwise first asks for the driver's name and ID card in a
 * dialog. verifyAndAddBank chains four requests in a fixed order, so the first failure stops the
 * rest and reaches onError. Every subscription's Disposable is added to the inherited disposables
 * set, and the driver id is read from the SessionManager login.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lljjcodercmbc.style.citylist.bean.CityInfoBean;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.PayeeBindView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddBankParamVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.BankVerifyParamVo;
import com.weldadex.network.paramvo.CheckIdParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.BankVerifyVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import app.event.MessageTypeEvent;
import net.ellazo.ComplaintApi;
import net.ellazo.IdCardApi;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Error callbacks in this class share one pattern: use the server message from a
 * LogisApiException's status when it has one, otherwise show a local fallback string chosen per
 * operation.
 */
public class BankCardPresenter extends BasePresenter<PayeeBindView, BaseActivity> {
    /**
     * 绑银行卡
     */
    public void addBank(final String payeeId, final String idCard, final String payeeName, final String bankCard, final String openBank, final CityInfoBean city, boolean isCheck) {
        // Checks run in this order and stop at the first failure, so only one toast appears: card
        // number, opening bank, city, then the agreement checkbox. No request is sent until all
        // four pass.
        if (TextUtils.isEmpty(bankCard)) {
            view.showToast(R.string.hint_bank_card);
            return;
        }
        if (TextUtils.isEmpty(openBank)) {
            view.showToast(R.string.hint_open_bank);
            return;
        }
        if (city == null) {
            view.showToast(R.string.hint_bank_city);
            return;
        }
        if (!isCheck) {
            view.showToast(R.string.alert_check_agreement);
            return;
        }
        // Without a logged-in driver the call ends silently with no toast. Otherwise the payee id
        // and all form values are carried through getDriverDetail to the actual bind.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            getDriverDetail(loginVo.getDriver().getDriverId(), payeeId, idCard, payeeName, bankCard, openBank, city);
        }
    }

    /**
     * 校验身份证后添加收款人
     */

    public void addPayee(final String payeeName, final String mobile, final String idCard, final int defaultType, ArrayList<PayeeVo> mPayees) {
        // The ID card is checked first because it is also the key for the duplicate test below.
        if (TextUtils.isEmpty(idCard)) {
            view.showToast(R.string.hint_id);
            return;
        }
        // Rejects an ID card already held by a payee in the list passed in, by exact string match;
        // a null list skips the check. For example, if the list holds a payee with "A1" and idCard
        // is "A1", the repeat toast shows and no request is made.
        if (mPayees != null) {
            for (PayeeVo vo : mPayees) {
                if (vo != null && vo.getIdCard() != null && idCard.equals(vo.getIdCard())) {
                    view.showToast(R.string.repeat_addbank);
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(payeeName)) {
            view.showToast(R.string.hint_payee_name);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            view.showToast(R.string.hint_phone);
            return;
        }
        // The request body is a single form field named json holding the serialized parameter
        // object; every call in this class sends its parameters this way.
        Map<String, String> params = new HashMap<>();
        CheckIdParamVo vo = new CheckIdParamVo();
        vo.setIdCard(idCard);
        String json = new Gson().toJson(vo);
        params.put("json", json);
        // The ID check runs first; flatMap issues the add-payee request only after the check emits
        // its unwrapped result, and an error from the check skips the add and goes straight to
        // onError.
        ApiServiceFactory.createService(IdCardApi.class)
                .checkIdCard(params)
                .map(new LogisStatusFunc<>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<AddPayeeVo>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<AddPayeeVo>> apply(String s) throws Exception {
                        Map<String, String> map = new HashMap<>();
                        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
                        addPayeeParamVo.setPayeeName(payeeName);
                        addPayeeParamVo.setMobile(mobile);
                        addPayeeParamVo.setIdCard(idCard);
                        // Falls back to an empty driver id when no login or driver is held.
                        String driverId = (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) ? SessionManager.getInstance().getLoginVo().getDriver().getDriverId() : "";
                        addPayeeParamVo.setDriverId(driverId);
                        // defaultType is sent as its decimal string, so 1 becomes "1".
                        addPayeeParamVo.setDefaultType(String.valueOf(defaultType));
                        addPayeeParamVo.setDriverId(SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
                        String json = new Gson().toJson(addPayeeParamVo);
                        map.put("json", json);
                        return ApiServiceFactory.createService(IdCardApi.class).addPayee(map);
                    }
                }).map(new LogisStatusFunc<AddPayeeVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<AddPayeeVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) return;
                        // A LogisApiException with a message shows that message; any other
                        // failure, or one without a message, shows the add-payee fallback.
                        if (throwable instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) throwable;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.error_add_bank);
                            }

                        } else {
                            view.showToast(R.string.error_add_bank);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the shared disposables set alongside every other request of this
                        // presenter.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(AddPayeeVo payeeVo) {
                        // Passes the newly created payee from the add response to the view.
                        view.bindPayeeSuccess(payeeVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));

    }

    /**
     * 新增银行卡-根据身份证获取收款人信息
     *
     * @param idCard
     */
    public void getDetailByIdNum(String idCard) {
        // Looks up existing payee details by ID card so the form can be filled in. Errors here are
        // not reported, because onError only returns.
        Map<String, String> favorites = new HashMap<>();
        AddBankParamVo paramVo = new AddBankParamVo();
        paramVo.setIdCard(idCard);
        String json = new Gson().toJson(paramVo);
        favorites.put("json", json);
        ApiServiceFactory.createService(IdCardApi.class)
                .getPayeeInfoByID(favorites)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<PayeeInfo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are swallowed: no toast is shown and the view is not told.
                        if (view == null) return;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(final PayeeInfo payeeInfo) {
                        // The payee record goes to the view as returned, with no null check.
                        view.getPayeeInfoByIdNumSuccess(payeeInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }

    /**
     * 绑定银行卡
     */
    private void verifyAndAddBank(final String payeeId, final String idCard, final String payeeName, final String bankCard, final String openBank, final CityInfoBean city, final String driverName, final String driverIdCard) {
        // Parameters are split between the payee (payeeId, idCard, payeeName) and the driver
        // (driverName, driverIdCard); both sets reach the final sign and add requests.
        Map<String, String> params = new HashMap<>();
        BankVerifyParamVo verifyParamVo = new BankVerifyParamVo();
        // The bank verify request checks the card against the payee's name and ID card, not the
        // driver's.
        verifyParamVo.setIdentityCard(idCard);
        verifyParamVo.setName(payeeName);
        verifyParamVo.setBankCard(bankCard);
        String s = new Gson().toJson(verifyParamVo);
        // All spaces are removed from the serialized JSON, including those inside values. For
        // example, a card number entered as "6222 0000" is sent as "62220000".
        String json = s.replaceAll(" ", "");
        params.put("json", json);
        // Four requests run strictly in sequence through flatMap: bank verify, driver ID check,
        // sign, then add. Each step starts only after LogisStatusFunc unwraps the previous
        // response, and the first error skips the remaining steps.
        ApiServiceFactory.createService(IdCardApi.class)
                .bankVerify(params)
                .map(new LogisStatusFunc<BankVerifyVo>())
                .flatMap(new Function<BankVerifyVo, ObservableSource<LogisStatusVo<String>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<String>> apply(BankVerifyVo bankVerifyVo) throws Exception {
                        // The second step checks the driver's ID card, taken from the detail
                        // record or the dialog, and ignores the bank verify result it receives.
                        Map<String, String> checkParams = new HashMap<>();
                        CheckIdParamVo checkIdParamVo = new CheckIdParamVo();
                        checkIdParamVo.setIdCard(driverIdCard);
                        String ss = new Gson().toJson(checkIdParamVo);
                        checkParams.put("json", ss);
                        return ApiServiceFactory.createService(IdCardApi.class).checkIdCard(checkParams);
                    }
                })
                .map(new LogisStatusFunc<>())
                .flatMap(new Function<String, ObservableSource<LogisStatusVo<Object>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<Object>> apply(String s) throws Exception {
                        Map<String, String> map = new HashMap<>();
                        // Built after the driver ID check succeeds. driverId is left unset when no
                        // login is held at that moment.
                        AddBankParamVo addBankParamVo = new AddBankParamVo();
                        addBankParamVo.setPayeeId(payeeId);
                        addBankParamVo.setBankCard(bankCard);
                        addBankParamVo.setIdCard(idCard);
                        // city is non-null here because addBank returns early when it is missing;
                        // only its division code is sent.
                        addBankParamVo.setBankCity(city.getDivisionCode());
                        addBankParamVo.setOpenBank(openBank);
                        addBankParamVo.setPayeeName(payeeName);
                        addBankParamVo.setDriverName(driverName);
                        addBankParamVo.setDriverIdCard(driverIdCard);
                        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
                            addBankParamVo.setDriverId(SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
                        }
                        String json = new Gson().toJson(addBankParamVo);
                        map.put("json", json);
                        // addBankSign must succeed before addBank is called, and its result is not
                        // used by the next step.
                        return ApiServiceFactory.createService(IdCardApi.class).addBankSign(map);
                    }
                })
                .map(new LogisStatusFunc<>())
                .flatMap(new Function<Object, ObservableSource<LogisStatusVo<Object>>>() {
                    @Override
                    public ObservableSource<LogisStatusVo<Object>> apply(Object o) throws Exception {
                        // Sends the same parameters as the sign step, rebuilt from the same
                        // captured values.
                        Map<String, String> map = new HashMap<>();
                        AddBankParamVo addBankParamVo = new AddBankParamVo();
                        addBankParamVo.setPayeeId(payeeId);
                        addBankParamVo.setBankCard(bankCard);
                        addBankParamVo.setIdCard(idCard);
                        addBankParamVo.setBankCity(city.getDivisionCode());
                        addBankParamVo.setOpenBank(openBank);
                        addBankParamVo.setPayeeName(payeeName);
                        addBankParamVo.setDriverName(driverName);
                        addBankParamVo.setDriverIdCard(driverIdCard);
                        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
                            addBankParamVo.setDriverId(SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
                        }
                        String json = new Gson().toJson(addBankParamVo);
                        map.put("json", json);
                        return ApiServiceFactory.createService(IdCardApi.class).addBank(map);
                    }
                })
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Returns early when the view is gone, so no toast is attempted.
                        if (view == null) return;
                        if (throwable instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) throwable;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                // Any failure in the four-step chain ends here, with the server
                                // message or the card fallback string.
                                view.showToast(R.string.error_add_bank_card);
                            }

                        } else {
                            view.showToast(R.string.error_add_bank_card);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Success reports an empty string to the view; the add response itself is
                        // not passed on.
                        view.bindBankSuccess("");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }

    /**
     * 获取司机详情；已认证则直接绑卡，未认证则弹窗填写司机姓名和身份证后再绑卡
     */
    public void getDriverDetail(String driverId, final String payeeId, final String idCard, final String payeeName,
                                final String bankCard, final String openBank, final CityInfoBean city) {
        // Fetches the driver record to decide whose identity is used for binding. The payee and
        // card values are only captured and passed on.
        Map<String, String> params = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        String json = new Gson().toJson(paramVo);
        params.put("json", json);
        // Driver details come from ComplaintApi, unlike the card calls, which use IdCardApi.
        ApiServiceFactory.createService(ComplaintApi.class)
                .getDriverDetail(params)
                .map(new LogisStatusFunc<DriverDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<DriverDetailVo>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) return;
                        if (throwable instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) throwable;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                // Failures here show the generic network error string instead of a
                                // card-specific one, and no bind is attempted.
                                view.showToast(R.string.comm_network_error);
                            }

                        } else {
                            view.showToast(R.string.comm_network_error);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(final DriverDetailVo driverDetailVo) {
                        // If the login was cleared while the request ran, nothing happens and no
                        // bind starts.
                        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
                        if (loginVo != null && loginVo.getDriver() != null) {
                            // For a verified driver, the cached login is updated with the server's
                            // name, mobile and ID card, and an event with code 8200 is posted on
                            // the default EventBus. Binding then proceeds at once with the
                            // server's identity.
                            if (driverDetailVo.getAuditStatus() == 2) {//认证成功
                                loginVo.getDriver().setAuditStatus(2);
                                loginVo.getDriver().setRealName(driverDetailVo.getRealName());
                                loginVo.getDriver().setMobile(driverDetailVo.getMobile());
                                loginVo.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                                EventBus.getDefault().post(new MessageTypeEvent<>(8200, null));
                                verifyAndAddBank(payeeId, idCard, payeeName, bankCard, openBank, city, driverDetailVo.getRealName(), driverDetailVo.getIdentityCard());
                            } else {//未认证成功
                                // Otherwise a dialog, prefilled with whatever name and ID card the
                                // server returned, asks the driver to confirm or enter them. The
                                // builder uses the foreground activity, while the layout is
                                // inflated from this presenter's activity.
                                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_input_drive, null);
                                EditText et_name = (EditText) dialogView.findViewById(R.id.et_name);
                                EditText et_id_card = (EditText) dialogView.findViewById(R.id.et_id_card);
                                et_name.setText(driverDetailVo.getRealName());
                                et_id_card.setText(driverDetailVo.getIdentityCard());
                                builder.setTitle(App.instance.getResources().getString(R.string.auth_driver))
                                        .setContentView(dialogView)
                                        .setLineShow(true)
                                        .setPositive(App.instance.getResources().getString(R.string.comm_ok), (dialog, which) -> {
                                            String driverName = et_name.getText().toString();
                                            String cardId = et_id_card.getText().toString();
                                            // Validation stops at the first failure and leaves the
                                            // dialog open. The name is required and must have at
                                            // least two characters (one character fails, two
                                            // pass), then the ID card is required; its format is
                                            // not checked here.
                                            if (TextUtils.isEmpty(driverName)) {//姓名
                                                view.showToast(R.string.hint_payee_name);
                                                return;
                                            }
                                            if (driverName.length() < 2) {//姓名
                                                view.showToast(R.string.hint_payee_name_too);
                                                return;
                                            }
                                            if (TextUtils.isEmpty(cardId)) {//身份证
                                                view.showToast(R.string.hint_id);
                                                return;
                                            }
                                            // Binding uses the typed values and starts before the
                                            // dialog is dismissed; the cached login is not updated
                                            // on this path.
                                            verifyAndAddBank(payeeId, idCard, payeeName, bankCard, openBank, city, driverName, cardId);
                                            dialog.dismiss();
                                        })
                                        .setNegative(App.instance.getResources().getString(R.string.comm_cancle), (dialog, which) -> {
                                            // Cancelling simply closes the dialog; the bind is
                                            // abandoned with no toast.
                                            dialog.dismiss();
                                        });
                                Dialog dialogFinish = builder.create();
                                // The back key can dismiss the dialog, but touching outside it
                                // cannot.
                                dialogFinish.setCanceledOnTouchOutside(false);
                                dialogFinish.setCancelable(true);
                                dialogFinish.show();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).setCanceledOnTouchOutside(false));
    }


    /**
     * 删除银行卡
     *
     * @param idCard
     */
    public void removeBankCard(final String idCard) {

        // Removal is keyed only by ID card, sent through an AddPayeeParamVo whose other fields are
        // not set.
        Map<String, String> paramsMap = new HashMap<>();
        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
        addPayeeParamVo.setIdCard(idCard);
        String json = new Gson().toJson(addPayeeParamVo);
        paramsMap.put("json", json);
        ApiServiceFactory.createService(IdCardApi.class)
                .removeBankCard(paramsMap)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) return;
                        if (throwable instanceof LogisApiException) {
                            LogisApiException ae = (LogisApiException) throwable;
                            LogisStatusVo logisStatusVo = ae.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.comm_remove_bank_card_failed);
                            }

                        } else {
                            // Non-API failures and messageless API errors show the remove-failed
                            // fallback.
                            view.showToast(R.string.comm_remove_bank_card_failed);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(String aVoid) {

                        // On success, an event with code 8201 is posted, the string returned by
                        // the server is shown as a toast, and the activity is finished. All of
                        // this is skipped if the view is gone.
                        if (view != null) {
                            EventBus.getDefault().post(new MessageTypeEvent<>(8201, null));
                            view.showToast(aVoid);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

}
