/*
 * Declares one method that receives a loaded OilOrderDetailVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilOrderDetailVo;
import com.valsavan.base.BaseView;

public interface OilOrderDetailView extends BaseView {
    void getOilOrderDetailSuccess(OilOrderDetailVo orderDetail);
}
