/*
 * View contract for managing payees: loading the list, deleting one, and setting a default, each
 * reporting its outcome.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.BaseView;

import java.util.ArrayList;

/**
 * Deletion has no failure method, unlike list loading and default setting, which both declare one.
 */
public interface PayeeManageView extends BaseView {
    void getPayListSuccess(ArrayList<PayeeVo> listData);
    void getPayListFailure();
    void delPayeeSuccess(String message);
    void setDefaultPayeeSuccess(String message);
    void setDefaultPayeeFailure();
}
