/*
 * Declares one method that receives a PayResultInfo when a price changes.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.PayResultInfo;
import com.valsavan.base.BaseView;

public interface PriceChangeView extends BaseView {
    void priceChanged(PayResultInfo payResultInfo);
}
