package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.TrailerVo;
import com.valsavan.base.BaseView;

/**
 * Callbacks of the driver's trailer list (the whole list in one answer).
 */
public interface TrailerView extends BaseView {
    /**
     * The whole list, or one page for SelectTrailerView.
     */
    void getHandCarSuccess(TrailerVo trailerVo);
    /**
     * Comes before any failure toast.
     */
    void getHandCarFailure();
}
