/*
 * Shows the driver's two transport agreements, lets the driver open each as a PDF and, when some
 * are unsigned, sign them. initData reads the login token and driver id once. initView asks the
 * presenter for the driver's signing details, and getSignDetailSuccess caches them and decides
 * whether the sign button and consent checkbox appear. A tap on a row fetches again when nothing
 * is cached, or passes the cached list to the presenter's handleDetail. The sign button hands the
 * checkbox state to the presenter, and signSuccess replaces the cache and hides the signing
 * controls.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.location.SharedPrefUtils;
import logistics.driver.data.config.PicServerConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.mvp.presenter.TransAgreementPresenter;
import com.weldadex.logisticsdriver.mvp.view.TransAgreementListView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;

import java.util.List;

/**
 * description：运输协议列表
 */
@Route(path = "/logis_app/TransAgreementListActivity")
public class TransAgreementListActivity extends MBaseActivity<TransAgreementPresenter> implements TransAgreementListView {
    @BindView(R.id.rl_agreement1)
    RelativeLayout rlAgreement1;
    @BindView(R.id.rl_agreement2)
    RelativeLayout rlAgreement2;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    List<SignDetailVo> signDetails; //后台返回的司机签署信息

    private String token;
    /**
     * Set only when the session holds a login with a driver; otherwise it stays null.
     */
    private String driverId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trans_agreement_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        token = SharedPrefUtils.getStringValue("shared_preference_token", null);
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null)
            driverId = loginVo.getDriver().getDriverId();
    }

    @Override
    public void initPresenter() {
        mPresenter = new TransAgreementPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.trans_agreement);
        // -1 is passed here, where the tap handlers pass the agreement index 0 or 1 when they
        // fetch again.
        mPresenter.getDriverSignDetail(-1);
    }

    @Override
    public void getSignDetailSuccess(List<SignDetailVo> signList) {
        signDetails = signList;
        // 只有在多于一份协议且存在未签署项时才显示签署入口
        boolean isSigned = true;
        // A null list, or a one-item list, keeps isSigned true and hides the controls, even if
        // that one item has status 0. Statuses [1, 0] make isSigned false and show the controls.
        // The loop does not stop early, and any single status 0 is enough.
        if (signList != null && signList.size() > 1) {
            for (SignDetailVo signDetail : signDetails) {
                if (signDetail.getStatus() == 0) {
                    isSigned = false;
                }
            }
        }
        if (isSigned) {
            tvSign.setVisibility(View.GONE);
            cbAgreement.setVisibility(View.GONE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
            cbAgreement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 运输协议1 点击事件
     */
    @OnClick(R.id.rl_agreement1)
    public void onAgreement1Click(View view) {
        if (signDetails == null) {
            //后台未返回协议信息，尝试重新获取
            mPresenter.getDriverSignDetail(0);
        } else {
            ((TransAgreementPresenter) mPresenter).handleDetail(0, signDetails);
        }
    }

    /**
     * 运输协议2 点击事件
     */
    @OnClick(R.id.rl_agreement2)
    public void onAgreement2Click(View view) {
        if (signDetails == null) {
            //后台未返回协议信息，尝试重新获取
            mPresenter.getDriverSignDetail(1);
        } else {
            ((TransAgreementPresenter) mPresenter).handleDetail(1, signDetails);
        }
    }

    @OnClick(R.id.tv_sign)
    public void onSignClick(View view) {
        ((TransAgreementPresenter) mPresenter).signAgreement(cbAgreement.isChecked());
    }

    @Override
    public void showAgreement(int index, String fileUrl) {
        // A server file path is joined to the image server host. Otherwise, index 0 and every
        // other index choose different sign-service downloads, both carrying the token and driver
        // id captured in initData.
        if (fileUrl != null) {
            ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                    .withString("pdfUrl", PicServerConfig.getPicServerHost() + fileUrl)
                    .navigation();
        } else if (index == 0) {
            ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                    .withString("pdfUrl", getString(R.string.sign_service_url) + "downloadDriverSignPdf?token=" + token
                            + "&driverId=" + driverId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                    .withString("pdfUrl", getString(R.string.sign_service_url) + "downloadDriverSignSuPuPdf?token=" + token
                            + "&driverId=" + driverId)
                    .navigation();
        }
    }

    @Override
    public void signSuccess(List<SignDetailVo> signList) {
        // The controls are hidden without rechecking any statuses, unlike in getSignDetailSuccess.
        signDetails = signList;
        tvSign.setVisibility(View.GONE);
        cbAgreement.setVisibility(View.GONE);
    }
}
