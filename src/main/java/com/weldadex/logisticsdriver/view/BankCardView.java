/*
 * View contract with three result methods: a BankCardVo, a no-argument unbinding notice, and
 * PayAccountInfo details.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.BaseView;

public interface BankCardView extends BaseView {
    void getBankCardSuccess(BankCardVo bankCardVo);
    void unBankCardSuccess();
    void getPayInfoSuccess(PayAccountInfo payAccountInfo);
}
