/*
 * View contract receiving either a full OrderDetailVo or a single GoodVo.ListBean, the nested item
 * type of GoodVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.valsavan.base.BaseView;

public interface GoodDetailView extends BaseView {
    void getDetailSuccess(OrderDetailVo orderDetailVo);
    void getGoodsSuccess(GoodVo.ListBean listBean);
}
