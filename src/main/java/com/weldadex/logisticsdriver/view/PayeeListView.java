/*
 * Declares one method receiving the payee list as a concrete ArrayList of PayeeVo.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.BaseView;

import java.util.ArrayList;

public interface PayeeListView extends BaseView {
    void getPayListSuccess(ArrayList<PayeeVo> listData);
}
