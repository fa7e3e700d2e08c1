package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.SignDetailVo;

import java.util.List;

/**
 * The driver's transport agreements, listed and opened as a payee's are: index 0 the driver's
 * consent form, index 1 the second agreement.
 */
public interface TransAgreementListView extends PayeeAgreementListView {
    /** The agreements after signing. */
    void signSuccess(List<SignDetailVo> signList);
}
