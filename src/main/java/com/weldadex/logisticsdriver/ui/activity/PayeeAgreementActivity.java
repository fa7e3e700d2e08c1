/*
 * Shows the payee agreement document in a FileReaderView. initView hides the menu_list view and
 * asks SignaturePdfPresenter for the document, by idCard when one was passed in and without an id
 * otherwise. The presenter then calls showPdf with the data to display, and the reader is stopped
 * on destroy.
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
import com.weldadex.logisticsdriver.presenter.SignaturePdfPresenter;
import com.weldadex.logisticsdriver.view.PdfView;

/**
 * 描    述：协议管理
 */
@Route(path = "/logis_app/PayeeAgreementActivity")
public class PayeeAgreementActivity extends MBaseActivity<SignaturePdfPresenter> implements PdfView {
    @BindView(R.id.reader_view)
    FileReaderView mDocumentReaderView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_payee_agreement;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignaturePdfPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Autowired(name = "idCard")
    String idCard;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.m_driver_payee_protocal);
        findViewById(R.id.menu_list).setVisibility(View.GONE);
        if (idCard == null) {
            // The cast fixes which getPdf overload receives the null argument.
            mPresenter.getPdf((String) null);
        } else {
            mPresenter.getPdfUrl(idCard);
        }
    }

    @Override
    public void showPdf(String data) {
        mDocumentReaderView.show(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view was never bound.
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
        }
    }
}
