/*
 * Loads the bank dictionary from ComplaintApi on an io thread and unwraps the response with
 * LogisStatusFunc. The list is then passed to BankParseHelper on the main thread so it can be
 * looked up later. No progress indicator is shown, and a failure produces no message.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsdriver.view.MarkerView;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.bankselect.BankCodeBean;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import net.ellazo.ComplaintApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BankPresenter extends BasePresenter<MarkerView, BaseActivity> {

    public void getBanks() {
        ApiServiceFactory.createService(ComplaintApi.class).getBankDict()
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressObserver<>(new ResultCallback<List<BankCodeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription joins the presenter's shared disposables alongside the other
                // requests it starts.
                disposables.add(d);
            }

            @Override
            public void onNext(List<BankCodeBean> t) {
                // 保存银行列表数据 方便查询用
                BankParseHelper.parseData(t);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
    }
}
