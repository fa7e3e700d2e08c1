/*
 * View contract pairing a method that receives a BillVo with a failure method taking no data.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.BillVo;
import com.valsavan.base.BaseView;

public interface BillQueryView extends BaseView {
    void querySuccess(BillVo billVo);
    void queryFailure();
}
