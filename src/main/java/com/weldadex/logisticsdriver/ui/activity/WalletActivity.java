/*
 * Shows the driver's wallet: the balance, the bound bank card, and entry points for withdrawal,
 * card binding and account details. The presenter fetches the card once in initView and the
 * balance on every onResume. It reports back through getBankCardSuccess, getPayInfoSuccess and
 * unBankCardSuccess, which update the screen. The bankCard field set by those callbacks decides
 * whether the withdrawal row opens the withdrawal screen or a prompt to bind a card first. Binding
 * happens in another screen started for a result, and a successful result triggers a fresh card
 * fetch.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.BankAccountPresenter;
import com.weldadex.logisticsdriver.view.BankCardView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.app.App;
import com.valsavan.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 钱包界面
 */
@Route(path = "/logis_app/WalletActivity")
public class WalletActivity extends MBaseActivity<BankAccountPresenter> implements BankCardView {


    //钱包余额
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_with_drawal)
    LinearLayout llWithDrawal;
    @BindView(R.id.ll_binding_card)
    LinearLayout llBindingCard;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_bind_card)
    TextView tvBindCard;

    @BindView(R.id.iv_bind_card)
    ImageView ivBindCard;

    /**
     * Card last reported by the presenter. Null, or a card with a null number, both mean no card
     * is bound, and the withdrawal click and the card layout branch on that.
     */
    private BankCardVo bankCard;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.title_my_wallet);
        // Only the card is requested here; the balance is requested in onResume so it refreshes
        // each time the screen returns to the foreground.
        mPresenter.getBankCard();

        rlCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                List<String> optionName = new ArrayList<>();
                optionName.add(getString(R.string.text_unbind_card));
                PopUtils popUtils = new PopUtils();
                // Long-pressing the card shows a one-item bottom menu. Choosing that item asks the
                // presenter to unbind, and success arrives in unBankCardSuccess.
                popUtils.showBottomPops(activity, optionName, getString(R.string.text_unbind_card), rlContent, rlContent, new PopUtils.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(String result) {
                        mPresenter.unbandCard();
                    }
                });
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bind-card screen started with BIND_CARD_REQUEST_CODE
        // reloads the card; a cancelled return leaves the current state.
        if (requestCode == AppConstants.BIND_CARD_REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getBankCard();
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @OnClick(R.id.ll_with_drawal)
    public void onWithDrawalClick(View view) {
        // Uses the same no-card test as getBankCardSuccess. With no card the user gets a dialog
        // offering to bind one. Otherwise the card is passed as a parcelable under the key
        // bankCardVo, which WithDrawalActivity reads through @Autowired.
        if (bankCard == null || bankCard.getBankCardNo() == null) {

            CustomDialog.Builder builder = new CustomDialog.Builder(com.valsavan.base.ActivityTracker.getForegroundActivity());

            builder.setTitle(App.instance.getResources().getString(R.string.title_no_card)).setMessage(R.string.content_withdrawal).setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.btn_binding_card), (dialog, which) -> {

                        dialog.dismiss();
                        // Started for a result so onActivityResult can reload the card once
                        // binding succeeds.
                        ARouter.getInstance().build("/logis_app/BindCardActivity").navigation(activity, AppConstants.BIND_CARD_REQUEST_CODE);
                    }).setNegative(App.instance.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } else
            ARouter.getInstance().build("/logis_app/WithDrawalActivity").withParcelable("bankCardVo", bankCard).navigation();
    }

    @OnClick(R.id.ll_binding_card)
    public void onBindingCardClick(View view) {
        ARouter.getInstance().build("/logis_app/BindCardActivity").navigation(activity, AppConstants.BIND_CARD_REQUEST_CODE);
    }

    @OnClick(R.id.tv_detail)
    public void onDetailClick(View view) {
        ARouter.getInstance().build("/logis_app/CapitalActivity").navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance whenever the screen becomes visible, including after returning
        // from a withdrawal; the result arrives in getPayInfoSuccess.
        mPresenter.getBalance();
    }

    @Override
    public void initPresenter() {
        mPresenter = new BankAccountPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    public void getBankCardSuccess(BankCardVo bankCardVo) {
        this.bankCard = bankCardVo;
        // A null card and a card without a number both produce the unbound state: card hidden,
        // bind entry highlighted with the add icon and enabled. Otherwise the card is shown and
        // the bind entry is greyed and disabled.
        if (bankCardVo == null || bankCardVo.getBankCardNo() == null) {
            rlCard.setVisibility(View.GONE);
            tvBindCard.setTextColor(ContextCompat.getColor(activity, com.baidu.ocr.ui.R.color.color_4977fc));
            ivBindCard.setImageResource(R.mipmap.ic_add);
            llBindingCard.setEnabled(true);
        } else {
            rlCard.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadPic(bankCardVo.getBankLogo(), new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    // Computes the width that keeps the logo's aspect ratio at a height of 20dp;
                    // multiplying before dividing keeps integer precision. Example: if 20dp is
                    // 60px and the logo is 200x100, the width is 60*200/100 = 120px.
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

            tvBankName.setText(bankCardVo.getBankName());
            String cardNo = bankCardVo.getBankCardNo();
            StringBuilder sb = new StringBuilder();
            int num = 0;
            // Inserts a space after every complete group of four characters. For example, 12345678
            // becomes "1234 5678 " with a trailing space, and 123456 becomes "1234 56".
            for (int i = 0; i < cardNo.length(); i++) {
                sb.append(cardNo.charAt(i));
                num++;
                if (num == 4) {
                    sb.append(" ");
                    num = 0;
                }
            }
            tvCardNum.setText(sb);
            tvBindCard.setTextColor(ContextCompat.getColor(activity, com.baidu.ocr.ui.R.color.color_999999));
            ivBindCard.setImageResource(R.mipmap.ic_card);
            llBindingCard.setEnabled(false);
        }
    }

    @Override
    public void getPayInfoSuccess(PayAccountInfo bankCardVo) {
        // A null response still passes null on to UnitUtil.getPriceUnit, so the balance label is
        // always rewritten.
        String balance = null;
        if (bankCardVo != null)
            balance = bankCardVo.getBalance();
        tvBalance.setText(UnitUtil.getPriceUnit(balance));
    }


    @Override
    public void unBankCardSuccess() {
        // Clearing bankCard makes the next withdrawal click show the bind-card prompt; the view
        // changes match the unbound branch of getBankCardSuccess.
        this.bankCard = null;
        rlCard.setVisibility(View.GONE);
        tvBindCard.setTextColor(ContextCompat.getColor(activity, com.baidu.ocr.ui.R.color.color_4977fc));
        ivBindCard.setImageResource(R.mipmap.ic_add);
        llBindingCard.setEnabled(true);
    }

}
