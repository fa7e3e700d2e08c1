/*
 * View contract adding one method that receives a balance result as a plain string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface BalanceView extends BaseView {
    void getBalanceSuccess(String message);
}
