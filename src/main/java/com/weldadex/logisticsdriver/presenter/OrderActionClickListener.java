/*
 * Click handler for a row's action button that holds the presenter, the row type and the order.
 * Type 1 opens EvaluateActivity whatever the status. Otherwise, status 0 asks for fine and coarse
 * location and passes the result to LocationPermissionConsumer, status 1 opens LoadingActivity
 * with type 1, and any other status does nothing.
 */
package com.weldadex.logisticsdriver.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.OrderListVo;
import com.tbruyelle.rxpermissions2.RxPermissions;

class OrderActionClickListener implements android.view.View.OnClickListener {
    final DriverOrderPresenter2 presenter;
    final int actionMode;
    final OrderListVo.ListBean order;

    OrderActionClickListener(DriverOrderPresenter2 driverOrderPresenter, int type, OrderListVo.ListBean orderListBean) {
        presenter = driverOrderPresenter;
        actionMode = type;
        order = orderListBean;
    }

    @Override
    public void onClick(View view) {
        final RxPermissions rxPermissions = new RxPermissions(presenter.activity);
        if (actionMode == 1) {
            ARouter.getInstance().build("/logis_app/EvaluateActivity").withParcelable("orderListVo", order).navigation();
        } else if (order.getStatus() == 0) {
            // request emits one Boolean that is true only when both location permissions are
            // granted. The subscription is added to the presenter's disposables alongside its
            // network calls.
            presenter.disposables
                    .add(rxPermissions.request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
                            .subscribe(new LocationPermissionConsumer(OrderActionClickListener.this)));
        } else if (order.getStatus() == 1) {
            ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", order)
                    .withInt("type", 1)
                    .navigation();
        }
    }
}
