/*
 * Displays a transport agreement document. The route supplies pdfUrl, initView hands it to
 * SignedPdfPresenter, and the presenter calls back showPdf with the address that FileReaderView
 * renders. The reader is stopped when the activity is destroyed.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fanneng.android.web.file.FileReaderView;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.SignedPdfPresenter;
import com.weldadex.logisticsdriver.view.PdfPreviewView;

@Route(path = "/logis_app/TransAgreementActivity") public class TransAgreementActivity
    extends MBaseActivity<SignedPdfPresenter> implements PdfPreviewView {
  /**
   * ARouter fills this from the "pdfUrl" extra. The name must match the key used when the route is
   * built.
   */
  @Autowired(name = "pdfUrl") String pdfUrl;
  @BindView(R.id.document_reader_view) FileReaderView mDocumentReaderView;

  @Override public void initPresenter() {
    mPresenter = new SignedPdfPresenter();
    mPresenter.attachView(this, this);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle(R.string.string_383);
    findViewById(R.id.iv_filter).setVisibility(View.GONE);
    // pdfUrl is passed on unchecked. How a null or empty value is handled is up to the presenter.
    mPresenter.getPdf(pdfUrl);
  }

  @Override protected void initData(Bundle savedInstanceState) {

  }

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_trans_agreement;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Guards against the bound reader field already being null at teardown.
    if (mDocumentReaderView != null) {
      mDocumentReaderView.stop();
    }
  }

  /**
   * This parameter shadows the field. The reader shows whatever the presenter passes back, which
   * is not necessarily the route's value.
   */
  @Override public void showPdf(String pdfUrl) {
    mDocumentReaderView.show(pdfUrl);
  }
}
