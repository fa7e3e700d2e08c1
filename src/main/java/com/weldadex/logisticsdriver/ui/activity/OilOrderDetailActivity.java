/*
 * Shows the details of one oil order. initView sets the title and asks the presenter for the order
 * named by the injected orderNo. The presenter replies through getOilOrderDetailSuccess, which
 * writes station, payment status, product, pump, prices, amount and address into the bound text
 * views.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.OilOrderDetailPresenter;
import com.weldadex.logisticsdriver.view.OilOrderDetailView;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.OilOrderDetailVo;

@Route(path = "/logis_app/OilOrderDetailActivity")
public class OilOrderDetailActivity extends MBaseActivity<OilOrderDetailPresenter> implements OilOrderDetailView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOilName)
    TextView tvOilName;
    @BindView(R.id.tvOilNo)
    TextView tvOilNo;
    @BindView(R.id.tvOilGun)
    TextView tvOilGun;
    @BindView(R.id.tvGunPrice)
    TextView tvGunPrice;
    @BindView(R.id.tvPlatformPrice)
    TextView tvPlatformPrice;
    @BindView(R.id.tvOilAmount)
    TextView tvOilAmount;
    @BindView(R.id.tvOilAmountPrice)
    TextView tvOilAmountPrice;
    @BindView(R.id.tvOilRealPrice)
    TextView tvOilRealPrice;
    /**
     * Set from the "orderNo" Intent extra by ARouter injection; it is null when the extra is
     * missing.
     */
    @Autowired(name = "orderNo")
    String orderNo;

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.oil_order_detail_title));
        // The answer comes back through getOilOrderDetailSuccess.
        mPresenter.setOilOrderDetail(orderNo);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oil_order_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OilOrderDetailPresenter();
        mPresenter.attachView(this, this);
    }


    @Override
    public void getOilOrderDetailSuccess(OilOrderDetailVo result) {
        // result must be non-null, because its getters are called directly.
        tvName.setText(result.getGasName());
        // A pay status of 0 shows waiting for payment and 1 shows paid. Any other value, such as 2
        // or -1, shows payment failed.
        if (result.getPayStatus() == 0) {
            tvStatus.setText(getResources().getString(R.string.oil_order_wait_pay));
        } else if (result.getPayStatus() == 1) {
            tvStatus.setText(getResources().getString(R.string.oil_order_paid));
        } else {
            tvStatus.setText(getResources().getString(R.string.oil_order_pay_failed));
        }
        tvOilName.setText(result.getOilProductName());
        tvOilNo.setText(result.getOilName());
        // The gun number is placed into the pump_no_format string.
        tvOilGun.setText(String.format(getResources().getString(R.string.pump_no_format), result.getGunNo()));
        tvGunPrice.setText(UnitUtil.getPriceUnit(result.getPriceGun()));
        tvPlatformPrice.setText(UnitUtil.getPriceUnit(result.getPlatformPrice()));
        // An oil type of "3" formats the litre value with gas_amount_format, and anything else
        // uses oil_amount_format. Calling equals on the literal makes a null type count as oil.
        if ("3".equals(result.getOilType())) {
            tvOilAmount.setText(String.format(getResources().getString(R.string.gas_amount_format), result.getLitre()));
        } else {
            tvOilAmount.setText(String.format(getResources().getString(R.string.oil_amount_format), result.getLitre()));
        }
        tvOilAmountPrice.setText(UnitUtil.getPriceUnit(result.getPrice()));
        tvOilRealPrice.setText(UnitUtil.getPriceUnit(result.getOilPrice()));
        tvAddress.setText(result.getGasAddress());
    }
}
