/*
 * View contract whose two methods use different detail types: OrderDetailVo for detail loading and
 * OrderListDetailVo for receiving an order.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseView;

public interface OrderReceiveView extends BaseView {
    void getDetailSuccess(OrderDetailVo orderDetailVo);
    void recOrderSuccess(OrderListDetailVo orderDetail);
}
