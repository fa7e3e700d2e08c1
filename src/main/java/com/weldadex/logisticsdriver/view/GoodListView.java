/*
 * View contract that receives a whole GoodVo on success and no data on failure.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.GoodVo;
import com.valsavan.base.BaseView;

public interface GoodListView extends BaseView {
    void getGoodListSuccess(GoodVo goodVo);
    void getGoodFailure();
}
