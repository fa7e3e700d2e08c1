package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * A payee's agreements, found by the payee's ID card number (or, for TransAgreementListView,
 * the driver's own).
 */
public interface PayeeAgreementListView extends BaseView {
    /** The payee's agreements as the back end listed them. */
    void getSignDetailSuccess(List<SignDetailVo> signList);

    /**
     * Opens agreement index: fileUrl is the signed file's path on the file host, or null when it
     * is not signed (the screen then opens the unsigned form itself).
     */
    void showAgreement(int index, String fileUrl);
}
