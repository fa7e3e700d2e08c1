/*
 * View contract receiving SignDetailVo after signing, plus a PDF path string through showPdf.
 */
package com.weldadex.logisticsdriver.view;

import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseView;

public interface SignView extends BaseView {
    void signSuccess(SignDetailVo signDetailVo);
    void showPdf(String pdfPath);
}
