/*
 * View contract for an oil list: success with OilListVo, a data-free failure, and navigation to
 * one ListBean.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.OilListVo;
import com.valsavan.base.BaseView;

public interface OilListView extends BaseView {
    void getOilListSuccess(OilListVo oilListVo);
    void getOilListFailure();
    void toNavi(OilListVo.ListBean listBean);
}
