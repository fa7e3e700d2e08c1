/*
 * View contract pairing a success method taking OrderListVo with a failure method carrying no
 * data.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.BaseView;

public interface OrderListView extends BaseView {
    void getOrderListSuccess(OrderListVo orderListVo);
    void getOrderListFailure();
}
