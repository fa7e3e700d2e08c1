/*
 * Lets the driver enter a withdrawal amount for the bank card passed in from the wallet screen.
 * initView shows the card and a provisional zero balance, then asks the presenter for the real
 * balance. getBalanceSuccess stores that balance in the balance field. onConfirmClick checks the
 * entered amount against that field before calling the presenter's showCheckCodePop, anchored on
 * the content layout. onDestroy releases the CountDownUtil registration.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.WithDrawalPresenter;
import com.weldadex.logisticsdriver.view.BalanceView;
import com.weldadex.logisticsdriver.utils.CountDownUtil;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.logisticsdriver.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.vo.BankCardVo;
import com.valsavan.base.util.AppUtils;

/**
 *  Description 提现界面
 */
@Route(path = "/logis_app/WithDrawalActivity")
public class WithDrawalActivity extends MBaseActivity<WithDrawalPresenter> implements BalanceView {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_userable)
    TextView tvUserable;
    @BindView(R.id.et_withdrawal)
    EditText etWithDrawal;

    /**
     * Injected from the route extra bankCardVo; when it is absent the card views stay as laid out.
     */
    @Autowired(name = "bankCardVo")
    BankCardVo bankCard;

    /**
     * Available balance. It stays 0 until getBalanceSuccess parses a value, so until then every
     * positive amount is refused.
     */
    private double balance = 0;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // setFilters replaces any filters already on the field, so this InputFilterMinMax is the
        // only one applied to typed input.
        etWithDrawal.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99999999.999, 2)});
        setTitle(R.string.title_withdrawal);
        // Hides the right-hand toolbar icon, looked up directly because it is not a bound field.
        findViewById(R.id.iv_right).setVisibility(View.GONE);

        if (bankCard != null) {
            //获取银行Logo
            ImageLoadUtil.loadPic(bankCard.getBankLogo(), new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int w = AppUtils.dp2px(20) * width / height;
                    ViewGroup.LayoutParams layoutParams = ivBank.getLayoutParams();
                    layoutParams.width = w;
                    ivBank.setLayoutParams(layoutParams);
                    ivBank.setImageDrawable(resource);

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            tvBankName.setText(bankCard.getBankName());
            tvCardNum.setText(bankCard.getBankCardNo());
        }
        // Shows 0.0 formatted by UnitUtil until the presenter returns the real balance.
        tvUserable.setText(UnitUtil.getPriceUnit(String.valueOf(balance)));
        mPresenter.getBalance();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(View view) {

        String number = etWithDrawal.getText().toString().trim();
        // Blank or whitespace-only input is rejected with a toast, because trim leaves it empty.
        if (TextUtils.isEmpty(number)) {
            showToast(R.string.please_input_withdraw_number);
            return;
        }
        double withDrawalNum = Double.parseDouble(number);
        // Example: input 150.5 with a balance of 100.0 is refused, while an amount exactly equal
        // to the balance passes.
        if (withDrawalNum > balance) {
            showToast(R.string.withdrawal_no_enough);
            return;
        }
        // The popup is anchored on llContent, and the presenter handles the rest of the
        // withdrawal.
        mPresenter.showCheckCodePop(llContent, Double.parseDouble(number));
    }

    @Override
    public void initPresenter() {
        mPresenter = new WithDrawalPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    public void getBalanceSuccess(String balance) {

        // A null balance is ignored. An unparsable one is caught, leaving both the field and the
        // label at their previous values.
        if (balance != null) {
            try {
                this.balance = Double.parseDouble(balance);
                tvUserable.setText(UnitUtil.getPriceUnit(String.valueOf(this.balance)));
            } catch (Exception e) {

            }

        }


    }


    @Override
    protected void onDestroy() {
        // 页面销毁时释放验证码倒计时资源
        CountDownUtil.unRegist();
        super.onDestroy();

    }
}
