/*
 * Binds or unbinds a payee's bank card. The form is filled from payeeVo or addPayeeVo, which come
 * from the launch intent. Typing a card number looks up the bank through BankParseHelper, and the
 * bank and city pickers return their choices through onActivityResult; all of these end in the
 * bankCode and bankCity fields. onBindClick passes those fields to BankCardPresenter, either to
 * add the card or, after a confirm dialog, to remove it, and bindBankSuccess handles the reported
 * success.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lljjcodercmbc.style.citylist.bean.CityInfoBean;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.BankCardPresenter;
import com.weldadex.logisticsdriver.view.PayeeBindView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.bankselect.BankCodeBean;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;

import app.event.MessageTypeEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/AddPayee2Activity")
public class AddPayee2Activity extends MBaseActivity<BankCardPresenter> implements PayeeBindView {
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_open_bank_city)
    TextView tvOpenBankCity;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.iv_openBank)
    ImageView ivOpenBank;
    @BindView(R.id.iv_openBank_city)
    ImageView ivOpenBankCity;
    @BindView(R.id.tv_cardnum)
    TextView tvCardNumTitle;
    @BindView(R.id.tv_open_bank_title)
    TextView tvOpenBankTitle;
    @BindView(R.id.tv_open_bank_city_title)
    TextView tvOpenBankCityTitle;
    /**
     * City of the opening bank that addBank receives. When restored from a payee object it holds
     * only a division code, and it stays null until a city is picked or restored.
     */
    private CityInfoBean bankCity = null;
    /**
     * Bank code sent to addBank. The card-number watcher, the bank picker and the payee objects
     * each overwrite it, and the latest write wins.
     */
    private String bankCode = null;
    @Autowired(name = "addPayeeVo")
    AddPayeeVo addPayeeVo;
    @Autowired(name = "payeeVo")
    PayeeVo payeeVo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_payee2;
    }

    @Override
    public void initPresenter() {
        // The activity is attached to the new presenter so that the presenter's callbacks, such as
        // bindBankSuccess, reach this screen.
        mPresenter = new BankCardPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.bind_bank_card);
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        // The watcher is registered before the payee data is shown, so the setText calls below
        // also run it.
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped before the lookup, so grouped input such as "1234 5678" is
                // matched as "12345678". A failed lookup clears both the bank name and bankCode,
                // so no stale bank survives a changed number.
                BankCodeBean bankCodesBean = BankParseHelper.getBankCodesBean(s.toString().replaceAll(" ", ""));
                if (bankCodesBean != null) {
                    tvOpenBank.setText(bankCodesBean.getBankName());
                    bankCode = bankCodesBean.getBankCode();
                } else {
                    tvOpenBank.setText("");
                    bankCode = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Status 0 leaves the form editable and labels the button for binding. Any other value
        // locks the inputs, removes the title icons, picker icons and agreement row, and labels
        // the button for unbinding.
        if (payeeVo != null) {
            //绑卡状态 0：未绑卡 1：已绑卡
            if (payeeVo.getBindBankcardStatus() == 0) {
                etCardNum.setEnabled(true);
                tvOpenBank.setEnabled(true);
                tvOpenBankCity.setEnabled(true);
                ivOpenBank.setEnabled(true);
                ivOpenBankCity.setEnabled(true);
                tvBind.setText(getResources().getString(R.string.bind_bank_card));
            } else {
                etCardNum.setEnabled(false);
                tvOpenBank.setEnabled(false);
                tvOpenBankCity.setEnabled(false);
                ivOpenBank.setEnabled(false);
                ivOpenBankCity.setEnabled(false);
                tvCardNumTitle.setCompoundDrawables(null, null, null, null);
                tvOpenBankTitle.setCompoundDrawables(null, null, null, null);
                tvOpenBankCityTitle.setCompoundDrawables(null, null, null, null);
                ivOpenBank.setVisibility(View.GONE);
                ivOpenBankCity.setVisibility(View.GONE);
                llAgreement.setVisibility(View.GONE);
                tvBind.setText(getResources().getString(R.string.unbind_bank_card));
            }
            if (!TextUtils.isEmpty(payeeVo.getBankCard())) {
                // Groups the stored number in fours, adding a space after every fourth character:
                // "1234567890123456" becomes "1234 5678 9012 3456 " with a trailing space, which
                // onBindClick removes again.
                StringBuilder bankCardSb = new StringBuilder();
                String bankCardStr = payeeVo.getBankCard();
                int i = 0;
                for (int j = 0; j < bankCardStr.length(); j++) {
                    i++;
                    bankCardSb.append(bankCardStr.charAt(j));
                    if (i == 4) {
                        bankCardSb.append(" ");
                        i = 0;
                    }
                }
                // This setText runs the watcher, which may overwrite the bank name and bankCode
                // from the lookup. The checks that follow restore the stored values wherever they
                // are non-empty.
                etCardNum.setText(bankCardSb.toString());
            }
            if (!TextUtils.isEmpty(payeeVo.getOpenBankName())) {
                tvOpenBank.setText(payeeVo.getOpenBankName());
            }
            if (!TextUtils.isEmpty(payeeVo.getBankCityName())) {
                tvOpenBankCity.setText(payeeVo.getBankCityName());
            }
            if (!TextUtils.isEmpty(payeeVo.getOpenBank())) {
                // Because it comes after setText, the stored bank code wins over whatever the
                // watcher found.
                bankCode = payeeVo.getOpenBank();
            }
            if (!TextUtils.isEmpty(payeeVo.getBankCity())) {
                // Only the division code is restored, and the city name is shown through
                // tvOpenBankCity instead.
                bankCity = new CityInfoBean();
                bankCity.setDivisionCode(payeeVo.getBankCity());
            }
        }

        // Runs after the payeeVo block, so when both objects are present these values replace the
        // ones set above. This block changes only the enabled states and leaves the title icons,
        // agreement row and button label as they are.
        if (addPayeeVo != null) {
            if (addPayeeVo.getBindBankcardStatus() == 0) {
                etCardNum.setEnabled(true);
                tvOpenBank.setEnabled(true);
                tvOpenBankCity.setEnabled(true);
                ivOpenBank.setEnabled(true);
                ivOpenBankCity.setEnabled(true);
            } else {
                etCardNum.setEnabled(false);
                tvOpenBank.setEnabled(false);
                tvOpenBankCity.setEnabled(false);
                ivOpenBank.setEnabled(false);
                ivOpenBankCity.setEnabled(false);
            }

            if (!TextUtils.isEmpty(addPayeeVo.getBankCard())) {
                StringBuilder bankCardSb = new StringBuilder();
                String bankCardStr = addPayeeVo.getBankCard();
                int i = 0;
                for (int j = 0; j < bankCardStr.length(); j++) {
                    i++;
                    bankCardSb.append(bankCardStr.charAt(j));
                    if (i == 4) {
                        bankCardSb.append(" ");
                        i = 0;
                    }
                }
                etCardNum.setText(bankCardSb.toString());
            }
            if (!TextUtils.isEmpty(addPayeeVo.getOpenBankName())) {
                tvOpenBank.setText(addPayeeVo.getOpenBankName());
            }
            if (!TextUtils.isEmpty(addPayeeVo.getBankCityName())) {
                tvOpenBankCity.setText(addPayeeVo.getBankCityName());
            }
            if (!TextUtils.isEmpty(addPayeeVo.getOpenBank())) {
                bankCode = addPayeeVo.getOpenBank();
            }
            if (!TextUtils.isEmpty(addPayeeVo.getBankCity())) {
                bankCity = new CityInfoBean();
                bankCity.setDivisionCode(addPayeeVo.getBankCity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 51 matches the city picker started in onOpenBankCityClick, whose result is
        // read as a CityInfoBean under "cityinfo".
        if (resultCode == Activity.RESULT_OK && requestCode == 51 && data != null) {
            CityInfoBean cityInfoBean = data.getParcelableExtra("cityinfo");
            tvOpenBankCity.setText(cityInfoBean.getDivisionName());
            bankCity = cityInfoBean;
        }
        // Request code 307 matches the bank picker started in onOpenBankClick. The chosen bank
        // replaces both the shown name and bankCode, as a card-number lookup would.
        if (resultCode == Activity.RESULT_OK && requestCode == 307 && data != null) {
            BankCodeBean bankCodesBean = data.getParcelableExtra("bankCodeBean");
            tvOpenBank.setText(bankCodesBean.getBankName());
            bankCode = bankCodesBean.getBankCode();
        }
    }

    @OnClick({R.id.tv_open_bank, R.id.iv_openBank})
    public void onOpenBankClick(View view) {
        // Passing the activity and a request code starts the picker for a result, which arrives in
        // onActivityResult.
        ARouter.getInstance().build("/logis_bank/OpenBankActivity").navigation(activity, 307);
    }

    @OnClick({R.id.tv_open_bank_city, R.id.iv_openBank_city})
    public void onOpenBankCityClick(View view) {
        ARouter.getInstance().build("/logis_citypicker_cmbc/CityListSelectActivity").navigation(activity, 51);
    }

    @OnClick(R.id.tv_bind)
    public void onBindClick(View view) {
        // trim drops the trailing space left by the four-digit grouping, and replaceAll below
        // removes the inner spaces, so the presenter gets the number without spaces.
        String cardNum = etCardNum.getText().toString().trim();

        // addPayeeVo is checked first and always leads to addBank. payeeVo leads to addBank only
        // when the status is 0 and otherwise to an unbind confirmation. If neither object is
        // present, the tap does nothing. The agreement checkbox state is passed along and is not
        // checked here.
        if (addPayeeVo != null) {
            mPresenter.addBank(addPayeeVo.getPayeeId(), addPayeeVo.getIdCard(), addPayeeVo.getPayeeName(),
                    cardNum.replaceAll(" ", ""), bankCode, bankCity, cbAgreement.isChecked());
        } else {
            if (payeeVo != null) {
                //绑卡状态 0：未绑卡 1：已绑卡
                if (payeeVo.getBindBankcardStatus() == 0) {
                    mPresenter.addBank(payeeVo.getPayeeId(), payeeVo.getIdCard(), payeeVo.getPayeeName(),
                            cardNum.replaceAll(" ", ""), bankCode, bankCity, cbAgreement.isChecked());
                } else {
                    // The dialog is built on whichever activity ActivityTracker reports in the
                    // foreground, and its texts are read from the application's resources.
                    CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                    builder.setTitle(App.instance.getResources().getString(R.string.logout_title)).setMessage(R.string.unbind_card_confirm)
                            .setLineShow(true)
                            .setPositive(App.instance.getResources().getString(R.string.confirm),
                                    (dialog, which) -> {
                                        // Confirming dismisses the dialog and then asks the
                                        // presenter to remove the card identified by the payee's
                                        // ID card number. Cancelling only dismisses the dialog.
                                        dialog.dismiss();
                                        mPresenter.removeBankCard(payeeVo.getIdCard());
                                    })
                            .setNegative(App.instance.getResources().getString(R.string.cancel),
                                    (dialog, which) -> dialog.dismiss());
                    Dialog dialog = builder.create();
                    // Both a touch outside and the back key close the dialog without removing the
                    // card.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                }

            }
        }
    }

    @OnClick(R.id.llayout_agreement)
    public void onAgreementClick(View view) {
        ARouter.getInstance().build("/logis_app/PayeeAgreementActivity").navigation();
    }

    @Override
    public void bindBankSuccess(String message) {
        showToast(R.string.bind_bank_card_success);
        // Posts event code 8208 with no payload on the default EventBus for any subscriber of that
        // code, then closes this screen.
        EventBus.getDefault().post(new MessageTypeEvent<>(8208, null));
        finish();
    }

    @Override
    public void bindPayeeSuccess(AddPayeeVo vo) {

    }

    @Override
    public void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfo) {

    }
}
