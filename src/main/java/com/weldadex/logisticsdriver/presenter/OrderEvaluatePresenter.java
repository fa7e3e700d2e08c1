/*
 * Submits a driver's evaluation of an order, built from fields of the chosen order list entry plus
 * a score and text. Empty text is refused with a toast. Otherwise the order data is serialized to
 * JSON, sent as one form field, and the response passes through LogisStatusFunc off the main
 * thread. On success it shows a toast, posts an EventBus event so other screens can react, and
 * closes the activity. Failures show the server message or a generic text.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.R;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.DefaultView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.EvaluateParamVo;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;

import app.event.MessageTypeEvent;
import net.ellazo.DriverApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluatePresenter extends BasePresenter<DefaultView, BaseActivity> {

    /**
     * 评价订单
     *
     * @param orderVo 待评价的订单
     * @param score 评价的分数
     * @param champion 评价的内容
     */
    public void evaluate(OrderListVo.ListBean orderVo, float score, String champion) {
        // Null or empty text returns before any request, so the score alone is never submitted.
        if (TextUtils.isEmpty(champion)) {
            view.showToast(R.string.evaluate_content_empty);
            return;
        }
        Map<String, String> param = new HashMap<>();
        EvaluateParamVo paramVo = new EvaluateParamVo();
        // The evaluated party is the order's driver. The relation fields identify the owner
        // company and the waybill the evaluation belongs to.
        paramVo.setEvaluateId(orderVo.getDriverId());
        paramVo.setEvaluateName(orderVo.getDriverName());
        paramVo.setRelationId(orderVo.getOwnerCompanyId());
        paramVo.setRelationName(orderVo.getOwnerCompanyName());
        paramVo.setRelationOrder(orderVo.getWaybillId());
        paramVo.setEvaluateInfo(champion);
        // The float score is truncated toward zero before it becomes a string, so 4.5 is sent as
        // "4" and 0.9 as "0".
        paramVo.setEvaluateScore(String.valueOf((int) score));
        // The server takes the whole parameter object as a single JSON string under the "json"
        // key, not as separate fields.
        param.put("json", new Gson().toJson(paramVo));
        ApiServiceFactory.createService(DriverApi.class)
                .evaluate(param)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String message) {
                        view.showToast(R.string.submit_success);
                        //发送评价完成事件
                        EventBus.getDefault().post(new MessageTypeEvent<>(8197, null));
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A detached view means no toast can be shown, so the error is dropped.
                        if (view == null) return;
                        // The server's own message wins when the status carries one; otherwise the
                        // generic submit failure text is used.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (null != logisStatusVo && null != logisStatusVo.getMsg()) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.submit_fail);
                            }
                        } else {
                            view.showToast(R.string.submit_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).setCanceledOnTouchOutside(false));

    }

}
