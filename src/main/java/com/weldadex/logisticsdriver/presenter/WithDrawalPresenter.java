/*
 * Drives the withdrawal flow: fetching the balance, sending an SMS code, showing a popup to enter
 * that code, and submitting the withdrawal. showCheckCodePop builds the popup, then either
 * requests a code at once or resumes the running countdown. It also wires the confirm button to
 * withdraw with the amount it was given. sendSmsCode and the popup share CountDownUtil's
 * withdrawal countdown through startCountDown, which locks the get-code button until the countdown
 * ends. The popupWindow field links the pieces: it blocks a second popup and lets a successful
 * withdrawal dismiss the open one.
 */
package com.weldadex.logisticsdriver.presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CountDownUtil;
import com.weldadex.logisticsdriver.view.BalanceView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.WithDrawalParamVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.zyyoona7.popup.EasyPopup;

import net.ellazo.IdCardApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class WithDrawalPresenter extends BasePresenter<BalanceView, BaseActivity> {

    /**
     * The popup currently or last shown. It is null until showCheckCodePop first runs and is never
     * set back to null, so every check also relies on isShowing().
     */
    private EasyPopup popupWindow;

    public WithDrawalPresenter() {
    }

    public void getBalance() {
        // Fetches the balance as a plain string and passes it straight to the view, with the
        // observer's progress display turned off.
        ApiServiceFactory.createService(IdCardApi.class)
                .getBalance()
                //实现LogisStatusFunc拿字符串
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        // Uses the server message when present; otherwise shows get_data_error,
                        // for example on a network failure that is not a LogisApiException.
                        if (throwable instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_data_error);
                            }
                        } else {
                            view.showToast(R.string.get_data_error);
                        }
                    }

                    @Override
                    public void onNext(String str) {
                        view.getBalanceSuccess(str);
                    }
                }, activity).showProgress(false));
    }

    public void sendSmsCode(final TextView get_code_btn) {
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the button's state unchanged.
        ApiServiceFactory.createService(IdCardApi.class)
                .paySendSmsCode("1")
                //实现LogisStatusFunc拿字符串
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        if (throwable instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.send_vaildate_failed);
                            }
                        } else {
                            view.showToast(R.string.send_vaildate_failed);
                        }
                    }

                    @Override
                    public void onNext(String str) {

                        // Starts the shared withdrawal countdown on the same button that triggered
                        // the request.
                        startCountDown(get_code_btn);


                    }
                }, activity).showProgress(false));
    }

    /**
     * 显示提现输入验证码
     *
     * @param rootView
     * @param amount
     */
    public void showCheckCodePop(ViewGroup rootView, double amount) {
        // Returns without building anything while a popup is already on screen, so repeated taps
        // cannot stack popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        EasyPopup popupWindow = EasyPopup.create()
                .setContentView(activity, R.layout.withdrawal_checkcode_pop, -2, -2)
                .setAnimationStyle(R.style.PopupAnimaFade)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)//颜色
                .setDimView(rootView);
        // The local variable shadows the field. This assignment is what lets the close button, the
        // success handler and the next call see the new popup.
        WithDrawalPresenter.this.popupWindow = popupWindow;
        popupWindow.apply();
        TextView title_tx = popupWindow.findViewById(R.id.tv_checkcode_title);
        // Each link of the login chain is checked, so a missing session, account or mobile leaves
        // the title text as laid out.
        if (SessionManager.getInstance().getLoginVo() != null &&
                SessionManager.getInstance().getLoginVo().getAccount() != null &&
                SessionManager.getInstance().getLoginVo().getAccount().getMobile() != null) {
            String mobile = SessionManager.getInstance().getLoginVo().getAccount().getMobile();
            // The title keeps the first three characters and everything from index 8 on; for
            // example, 13812345678 gives 138 and 678. The number must be at least 8 characters
            // long or substring throws.
            String s1 = mobile.substring(0, 3);
            String s2 = mobile.substring(8);
            title_tx.setText(String.format(App.instance.getString(R.string.send_msg_completed), s1, s2));
        }
        ((ImageView) popupWindow.findViewById(R.id.btn_checkcode_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the field rather than the local variable, so it closes whichever
                // popup the presenter currently holds.
                if (WithDrawalPresenter.this.popupWindow != null && WithDrawalPresenter.this.popupWindow.isShowing()) {
                    WithDrawalPresenter.this.popupWindow.dismiss();
                }
            }
        });


        final EditText et_code = popupWindow.findViewById(R.id.et_checkcode);
        popupWindow.findViewById(R.id.btn_checkcode_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The trimmed code is sent as is, and the amount
                // captured when the popup opened is reused on every confirm.
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    view.showToast(R.string.smscode_null);
                    return;
                }
                withdraw(code, amount);
            }
        });
        final TextView get_code_btn = popupWindow.findViewById(R.id.get_code_btn);

        get_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode(get_code_btn);
            }
        });
        // If the last withdrawal countdown has finished, opening the popup sends a new code at
        // once. Otherwise the countdown still running is reattached to this popup's button, so a
        // fresh code cannot be requested early.
        if (CountDownUtil.isWithDrawalFinish) {
            sendSmsCode(get_code_btn);
        } else {
            startCountDown(get_code_btn);
        }
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Touches only the given TextView. The button is disabled for the whole countdown and shows
     * each tick's text; on finish it gets the sendSMS label back and is re-enabled.
     */
    private static void startCountDown(final TextView countdownTextView) {
        countdownTextView.setEnabled(false);
        CountDownUtil.withDrawalCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String time) {
                countdownTextView.setText(time);
            }

            @Override
            public void onFinish() {
                countdownTextView.setEnabled(true);
                countdownTextView.setText(App.instance.getResources().getString(R.string.sendSMS));
            }
        });
    }

    /**
     * 提现
     *
     * @param smsCode
     * @param amount
     */
    private void withdraw(String smsCode, double amount) {
        // The amount is sent as String.valueOf of the double (100 becomes "100.0") together with
        // the SMS code, both in one JSON string under "json".
        Map<String, String> parmas = new HashMap<>();
        WithDrawalParamVo vo = new WithDrawalParamVo();
        vo.setAmount(String.valueOf(amount));
        vo.setCode(smsCode);
        String json = new Gson().toJson(vo);
        parmas.put("json", json);

        ApiServiceFactory.createService(IdCardApi.class)
                .withDrawal(parmas)
                //实现LogisStatusFunc拿字符串
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        // Uses the server message when present, otherwise withdrawal_failed. The
                        // popup stays open so the user can try the code again.
                        if (throwable instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) throwable).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.withdrawal_failed);
                            }
                        } else {
                            view.showToast(R.string.withdrawal_failed);
                        }
                    }

                    @Override
                    public void onNext(String str) {
                        // Closes the popup, finishes the current activity, then opens the success
                        // screen by route with the server's response string as "result".
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        activity.finish();
                        ARouter.getInstance().build("/logis_app/WithDrawalSuccessActivity").withString("result",str).navigation();
                    }
                }, activity));
    }
}
