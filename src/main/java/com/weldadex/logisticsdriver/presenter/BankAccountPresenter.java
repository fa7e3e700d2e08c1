/*
 * Loads the driver's pay account and bound bank card, and unbinds the card, through IdCardApi.
 * Each method follows the same pipeline: LogisStatusFunc unwraps the response, the request runs on
 * the io scheduler, and the result is delivered on the Android main thread through a
 * ProgressObserver. Every subscription is added to the presenter's shared disposables, so pending
 * calls can be cancelled together. Errors that arrive as LogisApiException show the server's msg
 * when there is one. Any other failure shows a fixed string resource for that operation.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.BankCardView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.IdCardApi;

public class BankAccountPresenter extends BasePresenter<BankCardView, BaseActivity> {
    /**
     * The pay info reaches getPayInfoSuccess on the main thread, because observeOn switches
     * threads after the io-thread request completes.
     */
    public void getBalance() {
        ApiServiceFactory.createService(IdCardApi.class).getPayInfo()
                .map(new LogisStatusFunc<PayAccountInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<PayAccountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable in the shared disposables ties this request's
                        // lifetime to the presenter's other calls.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PayAccountInfo payAccountInfo) {
                        view.getPayInfoSuccess(payAccountInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be detached when the error arrives. After that
                        // check, the server message is tried first and the fixed text is the
                        // fallback. For example, a LogisApiException whose status msg is null
                        // shows get_dt_bank_failure.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_dt_bank_failure);
                            }
                        } else {
                            view.showToast(R.string.get_dt_bank_failure);
                        }
                    }
                }, activity, false));
    }

    /**
     * Uses the same pipeline as getBalance but calls bankCardDetail. Only the success callback and
     * the fallback text differ.
     */
    public void getBankCard() {
        ApiServiceFactory.createService(IdCardApi.class).bankCardDetail()
                .map(new LogisStatusFunc<BankCardVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<BankCardVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BankCardVo bankCardVo) {
                        // The card details go to the view exactly as unwrapped by LogisStatusFunc.
                        view.getBankCardSuccess(bankCardVo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_bk_card_failure);
                            }
                        } else {
                            view.showToast(R.string.get_bk_card_failure);
                        }
                    }
                }, activity, false));
    }

    /**
     * Asks the server to unbind the card. The String payload it returns is ignored.
     */
    public void unbandCard() {
        ApiServiceFactory.createService(IdCardApi.class).unbindCard()
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String tag) {
                        // The confirmation toast is shown before unBankCardSuccess, so it appears
                        // whatever the view does next.
                        view.showToast(R.string.unbund_bd_card_success);
                        view.unBankCardSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same fallback order applies as in the reads above, with
                        // unbund_bank_failure as the fixed text.
                        if (view == null) return;
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.unbund_bank_failure);
                            }
                        } else {
                            view.showToast(R.string.unbund_bank_failure);
                        }
                    }
                }, activity).setCanceledOnTouchOutside(false));
    }
}
