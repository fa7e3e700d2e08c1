/*
 * Screen where the user enters a payee's name, mobile number and ID number and submits them
 * through BankCardPresenter. initView sets the input filters and the default-choice radio group.
 * It also adds an ID watcher that uppercases input and, once an 18-character value differs from
 * the last one looked up, asks the presenter for existing details. A returned record fills and
 * locks the three fields. The bind button sends the trimmed fields, the default flag and payeeVos
 * to addPayee; on success the screen posts event 8201, opens AddPayee2Activity with the result and
 * closes, and an 8208 event received on the main thread also closes it.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.BankCardPresenter;
import com.weldadex.logisticsdriver.view.PayeeBindView;
import com.weldadex.logisticsdriver.utils.textFilter.ChineseNameFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;

import app.event.EventMessage;
import app.event.MessageTypeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：设置收款人信息
 */
@Route(path = "/logis_app/AddPayeeActivity")
public class AddPayeeActivity extends MBaseActivity<BankCardPresenter> implements PayeeBindView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_idNum)
    EditText etIdNum;
    @BindView(R.id.rg_default)
    RadioGroup rgDefault;

    @Autowired(name = "setDefault")
    boolean isDefault;
    @Autowired(name = "payeeVos")
    ArrayList<PayeeVo> payeeVos;
    /**
     * 1 when the "yes" option is checked, 0 for "no"; kept in step by the radio-group listener and
     * passed to addPayee.
     */
    private int defaultValue;
    RadioButton rbDefaultYes;
    RadioButton rbDefaultNo;
    /**
     * Last 18-character ID sent for lookup, so further text changes that leave the same value do
     * not query again.
     */
    private String lastIdNum;

    @Override
    public void initPresenter() {
        mPresenter = new BankCardPresenter();
        mPresenter.attachView(this, this);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_payee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive the 8208 message that closes this screen.
        EventBus.getDefault().register(this);
        setTitle(R.string.add_payee_title);
        findViewById(R.id.btn_left).setVisibility(View.GONE);
        rbDefaultYes = (RadioButton) findViewById(R.id.rb_defaultYes);
        rbDefaultNo = (RadioButton) findViewById(R.id.rb_defaultNo);
        //只允许中文
        etName.setFilters(new InputFilter[]{new ChineseNameFilter(), new InputFilter.LengthFilter(50)});
        //没有空格,限制18位
        etIdNum.setFilters(new InputFilter[]{new NoSpaceFilter(), new InputFilter.LengthFilter(18)});
        //设置默认点击
        rgDefault.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_defaultNo:
                        defaultValue = 0;
                        break;
                    case R.id.rb_defaultYes:
                        defaultValue = 1;
                        break;
                    default:
                        break;
                }
            }
        });
        // A colour of 0x0000 has zero alpha, so the radio circles are drawn invisible and only the
        // button text and background show.
        rbDefaultYes.setButtonDrawable(new ColorDrawable(0x0000));
        rbDefaultNo.setButtonDrawable(new ColorDrawable(0x0000));
        // The check happens after the listener is set, so it fires and defaultValue starts at 1.
        rgDefault.check(R.id.rb_defaultYes);

        etIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself before setText; otherwise rewriting the text would
                // call onTextChanged again without end.
                etIdNum.removeTextChangedListener(this);
                etIdNum.setText(s.toString().toUpperCase());
                // Places the cursor after the inserted text, e.g. typing one character at position
                // 5 gives start 5 and count 1, so the cursor goes to 6.
                etIdNum.setSelection(start + count);
                etIdNum.addTextChangedListener(this);
                //18位查询已存在的信息
                if (s.length() == 18 && !s.toString().equals(lastIdNum)) {
                    mPresenter.getDetailByIdNum(s.toString());
                    lastIdNum = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the caller passed setDefault as true, every option in the group is disabled, which
        // fixes defaultValue at the preselected 1; otherwise all options stay selectable.
        if (isDefault) {
            for (int i = 0; i < rgDefault.getChildCount(); i++) {
                (rgDefault.getChildAt(i)).setEnabled(false);
            }
        } else {
            for (int i = 0; i < rgDefault.getChildCount(); i++) {
                (rgDefault.getChildAt(i)).setEnabled(true);
            }
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_bind)
    public void onBindClick(View view) {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String idNum = etIdNum.getText().toString().trim();
        // The trimmed text is passed as is, along with the list received through the "payeeVos"
        // extra, which may be null if the caller did not supply it.
        mPresenter.addPayee(name, mobile, idNum, defaultValue, payeeVos);
    }


    @Override
    public void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfo) {
        // A null result means no existing record, and the fields stay editable; a found record is
        // written in and all three fields are locked so the stored details are submitted
        // unchanged.
        if (payeeInfo != null) {
            etIdNum.setText(payeeInfo.getIdCard());
            etMobile.setText(payeeInfo.getMobile());
            etName.setText(payeeInfo.getPayeeName());
            etName.setEnabled(false);
            etMobile.setEnabled(false);
            etIdNum.setEnabled(false);
        }

    }

    @Override
    public void bindBankSuccess(String bankId) {

    }

    @Override
    public void bindPayeeSuccess(AddPayeeVo addPayeeVo) {
        //发送事件通知
        EventBus.getDefault().post(new MessageTypeEvent(8201, null));
        //添加成功后,跳转到AddPayee2Activity
        ARouter.getInstance().build("/logis_app/AddPayee2Activity")
                .withParcelable("addPayeeVo", addPayeeVo)
                .navigation(activity);
        // Closing here means going back from the next screen skips this form.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage instanceof MessageTypeEvent) {
            switch (((MessageTypeEvent) eventMessage).getMessageType()) {
                // Message type 8208 closes this screen; every other type is ignored.
                case 8208:
                    finish();
                    break;
            }
        }
    }

}
