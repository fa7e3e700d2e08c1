/*
 * Declares one method that receives a PDF path string to show.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PdfPreviewView extends BaseView {
    void showPdf(String pdfPath);
}
