/*
 * View contract with a success method taking an OilOrderListVo and a failure method taking no
 * data.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilOrderListVo;
import com.valsavan.base.BaseView;

public interface OilOrderListView extends BaseView {
    void getOilOrderListSuccess(OilOrderListVo oilOrderList);
    void getOilOrderListFailure();
}
