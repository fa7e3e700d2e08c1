/*
 * Declares a single showPdf method taking the PDF's path as a string.
 */
package com.weldadex.logisticsdriver.view;

import com.valsavan.base.BaseView;

public interface PdfView extends BaseView {
    void showPdf(String pdfPath);
}
