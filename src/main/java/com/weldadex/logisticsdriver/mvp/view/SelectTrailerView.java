package com.weldadex.logisticsdriver.mvp.view;

import com.weldadex.network.vo.TrailerVo;
import com.valsavan.base.BaseView;

/**
 * Callbacks of the paged trailer list a trailer is picked from; each success carries one page.
 */
public interface SelectTrailerView extends BaseView {
    void getHandCarSuccess(TrailerVo trailerVo);
    void getHandCarFailure();
}
