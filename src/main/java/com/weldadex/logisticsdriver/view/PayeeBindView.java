/*
 * View contract for binding a payee: lookup by ID number yields PayeeInfo, binding yields
 * AddPayeeVo, and bank binding yields a bill id string.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.PayeeInfo;
import com.valsavan.base.BaseView;

public interface PayeeBindView extends BaseView {
    void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfo);
    void bindPayeeSuccess(AddPayeeVo addPayeeVo);
    void bindBankSuccess(String billId);
}
