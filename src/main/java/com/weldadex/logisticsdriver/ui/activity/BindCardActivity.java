/*
 * Collects a bank card's details and hands them to BindCardPresenter through the bind button. The
 * bank is kept as bankCode, set either by looking up the typed card number with BankParseHelper or
 * by picking from the bank list screen. The city comes from the city picker. Both pickers answer
 * through onActivityResult, matched by the request codes used to launch them. The presenter
 * reports back through bindSuccess, which closes the screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lljjcodercmbc.style.citylist.bean.CityInfoBean;
import com.weldadex.bankselect.BankCodeBean;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.BindCardPresenter;
import com.weldadex.logisticsdriver.view.BindView;

/**
 * Binds the wallet's own bank card: account name, ID number, card number, bank (from the bank
 * list, or found from the card number) and the bank's city; closes with RESULT_OK once bound.
 */
@Route(path = "/logis_app/BindCardActivity")
public class BindCardActivity extends MBaseActivity<BindCardPresenter> implements BindView {

    /**
     * Written both by the card number lookup and by the bank list result, so whichever came last
     * is what is shown and sent.
     */
    private TextView tvOpenBank;
    private TextView tvOpenBankCity;
    /**
     * Code of the bank shown in tvOpenBank; null while the typed number matches no bank, and
     * passed to bindCard as it is.
     */
    private String bankCode;
    /**
     * Null until a city is picked; passed to bindCard as it is.
     */
    private CityInfoBean bankCity;

    @Override
    public void initPresenter() {
        mPresenter = new BindCardPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.bind_bank_card);
        EditText etName = findViewById(R.id.et_name);
        EditText etIdCard = findViewById(R.id.et_id_card);
        EditText etCardNum = findViewById(R.id.et_card_num);
        tvOpenBank = findViewById(R.id.tv_open_bank);
        tvOpenBankCity = findViewById(R.id.tv_open_bank_city);
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; spaces are stripped first, so "1234 5678" is looked up
                // as "12345678". Editing the number therefore replaces a bank picked from the
                // list.
                BankCodeBean bank = BankParseHelper.getBankCodesBean(s.toString().replaceAll(" ", ""));
                if (bank != null) {
                    tvOpenBank.setText(bank.getBankName());
                    bankCode = bank.getBankCode();
                } else {
                    // Clearing on no match keeps the label and bankCode together, so a number that
                    // no longer matches does not keep the previous bank.
                    tvOpenBank.setText("");
                    bankCode = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The request code 307 is the one onActivityResult checks for the bank list's answer.
        tvOpenBank.setOnClickListener(v -> ARouter.getInstance().build("/logis_bank/OpenBankActivity").navigation(activity, 307));
        tvOpenBankCity.setOnClickListener(v -> ARouter.getInstance().build("/logis_citypicker_cmbc/CityListSelectActivity").navigation(activity, 51));
        // The card number is sent without spaces, as it was looked up; name and ID are trimmed.
        // bankCode and bankCity may still be null here, since this screen checks none of the
        // fields itself.
        findViewById(R.id.tv_bind).setOnClickListener(v -> mPresenter.bindCard(etName.getText().toString().trim(),
                etIdCard.getText().toString().trim(), etCardNum.getText().toString().replaceAll(" ", ""), bankCode, bankCity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is taken; a cancelled picker leaves the earlier choice in
        // place.
        if (resultCode == Activity.RESULT_OK && requestCode == 51 && data != null) {
            bankCity = data.getParcelableExtra("cityinfo");
            tvOpenBankCity.setText(bankCity.getDivisionName());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 307 && data != null) {
            // A bank chosen from the list replaces the one found from the card number, until the
            // number is edited again.
            BankCodeBean bank = data.getParcelableExtra("bankCodeBean");
            tvOpenBank.setText(bank.getBankName());
            bankCode = bank.getBankCode();
        }
    }

    @Override
    public void bindSuccess(String message) {
        showToast(message);
        // RESULT_OK tells the screen that opened this one that the card is now bound.
        setResult(RESULT_OK);
        finish();
    }
}
