package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseView;

import java.util.List;

/**
 * The driver's transport agreements: index 0 the driver's consent form, index 1 the second
 * agreement.
 */
public interface TransAgreementListView extends BaseView {
    /** The driver's agreements as the back end listed them. */
    void getSignDetailSuccess(List<SignDetailVo> signList);

    /**
     * Opens agreement index: fileUrl is the signed file's path on the file host, or null when it
     * is not signed (the screen then opens the unsigned form itself).
     */
    void showAgreement(int index, String fileUrl);

    /** The agreements after signing. */
    void signSuccess(List<SignDetailVo> signList);
}
