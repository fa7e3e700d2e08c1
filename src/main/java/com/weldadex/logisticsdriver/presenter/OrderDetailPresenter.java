/*
 * Loads an order's detail from DriverApi and accepts the order for the logged-in driver with a
 * chosen truck. getDetail sends the order id as a plain form field, while recOrder builds a
 * RecOrderParamVo and serialises it with Gson under "json". recOrder checks its input before any
 * request: the order must be present, its status must be 1 or 2, and a truck must be selected. On
 * success recOrder posts a MessageTypeEvent on the default EventBus and then notifies the view.
 * Errors in both calls show the server's message or a fallback string for that call.
 */
package com.weldadex.logisticsdriver.presenter;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.view.OrderReceiveView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.RecOrderParamVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.VehicleVo;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderReceiveView, BaseActivity> {

    public void getDetail(String id) {
        Map<String, String> paramsMap = new HashMap<>();
        // Unlike the JSON-wrapped requests, the id goes straight into the "PwdOrderId" field.
        paramsMap.put("PwdOrderId", id);
        ApiServiceFactory.createService(DriverApi.class).getRecOrderDetail(paramsMap).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OrderDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(OrderDetailVo result) {
                        // The view receives the OrderDetailVo that LogisStatusFunc unwrapped.
                        view.getDetailSuccess(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // The server's message wins when present, otherwise get_order_detail_fail
                        // is shown.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();

                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                view.showToast(R.string.get_order_detail_fail);
                            }
                        } else {
                            view.showToast(R.string.get_order_detail_fail);
                        }
                    }
                }, activity));
    }


    /**
     * Returns early with a toast in this order: missing order, status not accepted, no truck
     * selected.
     */
    public void recOrder(OrderDetailVo vo, VehicleVo.ListBean truck) {
        if (vo == null) {
            view.showToast(R.string.tip_order_info_empty);
            return;
        }
        int status = vo.getStatus();
        // Only statuses 1 and 2 go ahead. Any other value, for example 3, shows tip_order_changed
        // and sends nothing.
        if (status != 1 && status != 2) {
            view.showToast(R.string.tip_order_changed);
            return;
        }
        if (truck == null) {
            view.showToast(R.string.order_not_select_car);
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        RecOrderParamVo recOrderParamVo = new RecOrderParamVo();

        recOrderParamVo.setOrderId(vo.getOrderId());

        // The waybill list always holds exactly one entry, pairing this driver with the chosen
        // truck.
        List<RecOrderParamVo.WayBillList> ids = new ArrayList<>();
        RecOrderParamVo.WayBillList id = new RecOrderParamVo.WayBillList();
        // Without a login or a driver, the driver id is left unset and the entry is sent with only
        // the truck id.
        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance().getLoginVo().getDriver() != null) {
            id.setDriverId(SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
        }
        id.setTruckId(truck.getTruckId());
        ids.add(id);
        recOrderParamVo.setWayBillList(ids);

        paramsMap.put("json", new Gson().toJson(recOrderParamVo));
        ApiServiceFactory.createService(DriverApi.class).recOrder(paramsMap).map(new LogisStatusFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OrderListDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderListDetailVo result) {
                        // The event, with code 8193 and no payload, is posted before
                        // recOrderSuccess, so subscribers receive it before the view callback
                        // runs.
                        EventBus.getDefault().post(new MessageTypeEvent<>(8193, null));
                        view.recOrderSuccess(result);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisStatusVo statusVo = ((LogisApiException) e).getLogisStatusVo();

                            if (statusVo != null && statusVo.getMsg() != null) {
                                view.showToast(statusVo.getMsg());
                            } else {
                                // rev_fail is the fallback when no server message is available.
                                view.showToast(R.string.rev_fail);
                            }
                        } else {
                            view.showToast(R.string.rev_fail);
                        }
                    }
                }, activity));

    }
}
