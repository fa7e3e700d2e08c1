/*
 * View contract that receives an order's OrderListDetailVo and, separately, a PDF path string
 * through showSign.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseView;

public interface OrderDetailSignView extends BaseView {
    void getOrderDetailSuccess(OrderListDetailVo orderDetail);
    void showSign(String pdfPath);
}
