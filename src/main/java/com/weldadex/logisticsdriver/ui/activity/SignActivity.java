/*
 * Shows an agreement PDF and lets the driver sign it. initView asks SignPresenter for the document
 * with driverName and idCode, and the presenter answers through showPdf. The sign button sends the
 * logged-in driver's id and the checkbox state. signSuccess then either opens
 * TransAgreementActivity with the signed PDF or returns RESULT_OK to the caller, depending on
 * which intent extras were injected.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fanneng.android.web.file.FileReaderView;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.SignPresenter;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.view.SignView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;

@Route(path = "/logis_app/SignActivity")
public class SignActivity extends MBaseActivity<SignPresenter> implements SignView {


    @BindView(R.id.mDocumentReaderView)
    FileReaderView mDocumentReaderView;
    private DialogInterface dialog;


    @Autowired(name = "orderListVo")
    OrderListVo.ListBean orderListVo;
    @Autowired(name = "orderListDetailVo")
    OrderListDetailVo orderListDetailVo;
    @Autowired(name = "name")
    String driverName;
    @Autowired(name = "idCode")
    String idCode;

    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.sign_agreement_title);
        // titleLine is found directly rather than bound, and if it is missing from the layout this
        // throws a NullPointerException.
        findViewById(R.id.titleLine).setVisibility(View.GONE);
        // Both values may be null when the screen is opened without those extras; they are passed
        // on as they are.
        mPresenter.getPdf(driverName, idCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tvSign)
    public void onSignClick(View view) {
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        // Without a logged-in session and driver, the tap does nothing and no message is shown.
        if (loginVo!=null && loginVo.getDriver()!=null) {
            // The plain sign call runs only when both name and idCode are absent; if just one is
            // supplied, signWithParam still runs with the other as null.
            if (driverName==null && idCode==null) {
                // The checkbox state is passed on rather than checked here, so an unticked
                // agreement is left to the presenter to handle.
                mPresenter.sign(loginVo.getDriver().getDriverId(), cbAgreement.isChecked());
            } else {
                mPresenter.signWithParam(loginVo.getDriver().getDriverId(), driverName,idCode, cbAgreement.isChecked());
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignPresenter();
        ((SignPresenter) mPresenter).attachView(this, this);
    }

    @Override
    public void showPdf(String path) {
        mDocumentReaderView.show(path);
    }

    @Override
    public void signSuccess(SignDetailVo signDetailVo) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The reader is stopped and nulled here so that onDestroy, which checks for null, does not
        // stop it a second time.
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
            mDocumentReaderView = null;
        }
        showToast(R.string.sign_success);
        // When neither order extra was supplied, the signed personal PDF path goes to
        // TransAgreementActivity as pdfUrl; when either was supplied, the caller only gets
        // RESULT_OK.
        if (orderListVo == null && orderListDetailVo == null) {
            ARouter.getInstance().
                    build("/logis_app/TransAgreementActivity").
                    withString("pdfUrl", signDetailVo.getPersonalPdfPath()).navigation();

        } else {
            setResult(RESULT_OK);
        }
        // finish runs in both branches, after the navigation is started or the result is set.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the stop when signSuccess has already stopped and cleared the reader.
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
            mDocumentReaderView = null;
        }
    }
}
