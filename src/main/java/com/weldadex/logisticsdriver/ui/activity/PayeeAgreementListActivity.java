/*
 * Lists two payee agreements for the identity card number passed in by the router, and opens the
 * tapped one as a PDF. On start, the presenter is asked for the payee's signing details, and
 * getSignDetailSuccess caches the returned list. A tap on a row asks the presenter to fetch again
 * when nothing is cached yet. Otherwise it hands the cached list and the tapped index to the
 * presenter's handleDetail. showAgreement, a view callback, turns an index and an optional file
 * path into a PDF address and routes to a viewer screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.location.SharedPrefUtils;
import logistics.driver.data.config.PicServerConfig;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.mvp.presenter.PayeeAgreementPresenter;
import com.weldadex.logisticsdriver.mvp.view.PayeeAgreementListView;
import com.weldadex.network.vo.SignDetailVo;

import java.util.List;

/**
 * description：收款人协议列表
 */
@Route(path = "/logis_app/PayeeAgreementListActivity")
public class PayeeAgreementListActivity extends MBaseActivity<PayeeAgreementPresenter> implements PayeeAgreementListView {
    @BindView(R.id.rl_agreement1)
    RelativeLayout rlAgreement1;
    @BindView(R.id.rl_agreement2)
    RelativeLayout rlAgreement2;
    /**
     * Stays null until getSignDetailSuccess runs; the click handlers treat null as not loaded yet
     * and fetch again.
     */
    List<SignDetailVo> signDetails; //后台返回的收款人签署信息
    @Autowired(name = "idCard")
    String idCard;//身份证号
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_payee_agreement_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    public void initPresenter() {
        mPresenter = new PayeeAgreementPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.trans_agreement);
        // mPresenter must already be set by initPresenter at this point. -1 is passed here, where
        // the click handlers pass the agreement index 0 or 1 when they fetch again.
        mPresenter.getPayeeSignDetail(-1,idCard);
    }
    @Override
    public void getSignDetailSuccess(List<SignDetailVo> signList) {
        signDetails = signList;
    }

    /**
     * 协议1 点击事件
     */
    @OnClick(R.id.rl_agreement1)
    public void onAgreement1Click(View view) {
        if (signDetails == null) {
            //后台未返回协议信息，尝试重新获取
            mPresenter.getPayeeSignDetail(0,idCard);
        } else {
            ((PayeeAgreementPresenter) mPresenter).handleDetail(0, signDetails);
        }
    }

    /**
     * 协议2 点击事件
     */
    @OnClick(R.id.rl_agreement2)
    public void onAgreement2Click(View view) {
        if (signDetails == null) {
            //后台未返回协议信息，尝试重新获取
            mPresenter.getPayeeSignDetail(1,idCard);
        } else {
            ((PayeeAgreementPresenter) mPresenter).handleDetail(1, signDetails);
        }
    }

    @Override
    public void showAgreement(int index, String fileUrl) {
        // A server file path takes priority: host "h/" and path "a.pdf" give "h/a.pdf", which
        // opens in TransAgreementActivity. The two other branches build a sign-service download
        // link that carries the stored token and open PayeeAgreementActivity.
        if (fileUrl != null) {
            ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                    .withString("pdfUrl", PicServerConfig.getPicServerHost() + fileUrl)
                    .navigation();
        } else if (index == 0) {
            // The token is read from shared preferences at tap time, not kept in a field.
            String token = SharedPrefUtils.getStringValue("shared_preference_token", null);
            ARouter.getInstance().build("/logis_app/PayeeAgreementActivity")
                    .withString("pdfUrl", getString(R.string.sign_service_url) + "downloadReceiveSignature?token=" + token)
                    .navigation();
        } else {
            String token = SharedPrefUtils.getStringValue("shared_preference_token", null);
            ARouter.getInstance().build("/logis_app/PayeeAgreementActivity")
                    .withString("pdfUrl", getString(R.string.sign_service_url) + "downloadBookSuPuPdf?token=" + token )
                    .navigation();
        }
    }
}
