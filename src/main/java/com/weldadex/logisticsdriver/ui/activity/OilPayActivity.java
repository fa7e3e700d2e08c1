/*
 * Prices and pays one oil order. initView reads the injected orderParam, shows the pump amount and
 * balance, and works out litres as amount divided by gun price. From the litres it derives the
 * discount and the payable amount, and keeps litre and the payable text payText. onPayClick
 * confirms and calls the presenter's pay with the order id. When priceChanged reports new prices,
 * accepting reprices the same litres and declining closes the screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.PayPresenter;
import com.weldadex.logisticsdriver.view.PriceChangeView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.PayResultInfo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import app.event.MessageTypeEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/OilPayActivity")
public class OilPayActivity extends MBaseActivity<PayPresenter> implements PriceChangeView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOilNum)
    TextView tvOilNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDisCountPrice)
    TextView tvDisCountPrice;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvBalance)
    TextView tvBalance;

    /**
     * This is the payable text shown in tvPayPrice and quoted in the confirmation. It stays null
     * until a price is computed, which leaves onPayClick inert.
     */
    private String payText;

    @Autowired(name = "oilOrderParamVo")
    OilOrderParamVo orderParam;
    /**
     * Holds the litres bought, kept at 20 decimals so priceChanged can reprice the same volume. It
     * is null when orderParam was missing.
     */
    private BigDecimal litre;

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.oil_pay_title));
        // Without parameters nothing is computed and payText stays null.
        if (orderParam != null) {
            tvOilNum.setText(String.format(getResources().getString(R.string.oil_and_pump_format), orderParam.getOilName(), orderParam.getGunNo()));
            tvPrice.setText(UnitUtil.getPriceUnit(orderParam.getAmountGun()));
            // An oil type of "3" shows the gas balance and anything else the oil balance.
            if ("3".equals(orderParam.getOilType())) {
                tvBalance.setText(String.format(getResources().getString(R.string.gas_balance_format), UnitUtil.formatPrice(orderParam.getGasBalance())));
            } else {
                tvBalance.setText(String.format(getResources().getString(R.string.oil_balance_format), UnitUtil.formatPrice(orderParam.getOilBalance())));
            }

            BigDecimal actualPrice = new BigDecimal(orderParam.getAmountGun());
            BigDecimal gunPrice = new BigDecimal(orderParam.getPriceGun());
            BigDecimal platformPrice = new BigDecimal(orderParam.getPlatformPrice());
            // Formats to at most two decimals, with ties rounded to even, so 1.125 becomes "1.12"
            // and 1.135 becomes "1.14".
            DecimalFormat df = new DecimalFormat("###.##");
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            // 升数 = 金额 / 枪价，保留20位小数
            litre = actualPrice.divide(gunPrice, 20, RoundingMode.HALF_EVEN);
            // The discount is litres × (gun price − platform price). Example: amount 200, gun 8.00
            // and platform 7.50 give 25 litres, a discount of 25 × 0.50 = 12.5 and a payable of
            // 200 − 12.5 = 187.5. A platform price above the gun price gives a negative discount.
            BigDecimal discountPrice = litre.multiply((gunPrice.subtract(platformPrice)));
            String disCountString = df.format(discountPrice);
            tvDisCountPrice.setText(UnitUtil.getPriceUnit(disCountString));
            // The payable is taken from the unrounded discount, and the two are rounded separately
            // for display.
            String realPriceString = df.format(actualPrice.subtract(discountPrice));
            tvRealPrice.setText(UnitUtil.getPriceUnit(realPriceString));
            payText = String.format(getResources().getString(R.string.price_yuan_format), UnitUtil.formatPrice(realPriceString));
            tvPayPrice.setText(payText);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oil_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayPresenter();
        mPresenter.attachView(this, this);
    }

    /**
     * 支付
     */
    @OnClick(R.id.tvPay)
    public void onPayClick(View v) {
        // With no computed amount, no dialog is shown.
        if (TextUtils.isEmpty(payText)) {
            return;
        }
        String message = String.format(getResources().getString(R.string.pay_confirm_message), payText);
        // The dialog is built on whatever activity ActivityTracker reports in the foreground.
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        builder
                .setTitle(App.instance.getResources().getString(R.string.pay_confirm_title))
                .setMessage(message)
                .setLineShow(true)
                .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                    // orderParam is non-null here, because payText is only set in branches that
                    // check it.
                    mPresenter.pay(orderParam.getOilOrderId());
                    dialog1.dismiss();
                })
                .setNegative(App.instance.getResources().getString(R.string.cancel), (dialog1, which) -> {
                    dialog1.dismiss();
                });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void priceChanged(PayResultInfo result) {
        // An event with code 8199 and no payload is posted before the dialog, whatever the user
        // then chooses.
        EventBus.getDefault().post(new MessageTypeEvent<>(8199, null));
        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
        builder
                .setTitle(App.instance.getResources().getString(R.string.logout_title))
                .setMessage(getResources().getString(R.string.price_changed_message))
                .setLineShow(true)
                .setPositive(App.instance.getResources().getString(R.string.confirm), (dialog1, which) -> {
                    // Repricing keeps the litres from initView. Example: 25 litres at a new gun
                    // price of 8.20 and a new platform price of 7.60 give an amount of 205, a
                    // discount of 15 and a payable of 190. Without litre the dialog just closes.
                    if (orderParam != null && litre != null) {
                        BigDecimal gunPrice = new BigDecimal(result.getNewPriceGun());
                        BigDecimal actualPrice = litre.multiply(gunPrice);
                        DecimalFormat df = new DecimalFormat("###.##");
                        df.setRoundingMode(RoundingMode.HALF_EVEN);
                        tvPrice.setText(UnitUtil.getPriceUnit(df.format(actualPrice)));
                        BigDecimal platformPrice = new BigDecimal(result.getNewPlatformPrice());
                        BigDecimal discountPrice = litre.multiply((gunPrice.subtract(platformPrice)));
                        String disCountString = df.format(discountPrice);
                        tvDisCountPrice.setText(UnitUtil.getPriceUnit(disCountString));
                        String realPriceString = df.format(actualPrice.subtract(discountPrice));
                        tvRealPrice.setText(UnitUtil.getPriceUnit(realPriceString));
                        payText = String.format(getResources().getString(R.string.price_yuan_format), UnitUtil.formatPrice(realPriceString));
                        tvPayPrice.setText(payText);
                    }
                    dialog1.dismiss();
                })
                .setNegative(App.instance.getResources().getString(R.string.cancel), (dialog1, which) -> {
                    // Declining the new price closes the pay screen.
                    finish();
                    dialog1.dismiss();
                });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
