/*
 * Second step of the password reset. It takes the mobile number and check code from the previous
 * screen, reads two new-password fields, and passes all four values to PwdPresenter.setPwd. When
 * the presenter calls setPwdSuccess, the screen shows a toast and closes.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.PwdPresenter;
import com.weldadex.logisticsdriver.view.PasswordView;

/**
 * 忘记密码
 */
@Route(path = "/logis_app/ForgetPwd2Activity")
public class ForgetPwd2Activity extends MBaseActivity<PwdPresenter> implements PasswordView {

    /**
     * Filled by injection from ForgetPwdActivity's navigation. This screen doesn't check the
     * value; it only passes it on.
     */
    @Autowired(name = "mobile")
    String mobile;

    @Autowired(name = "checkCode")
    String checkCode;

    @BindView(R.id.etNewPwd)
    EditText etNewPwd;

    @BindView(R.id.etNewPwdRepeat)
    EditText etNewPwdRepeat;

    @Override
    public void initPresenter() {
        mPresenter = new PwdPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.change_pwd);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // Both entries are trimmed, so " abc " is sent as "abc". Checking that the two entries
        // match is left to the presenter.
        mPresenter.setPwd(mobile, checkCode, etNewPwd.getText().toString().trim(),
                etNewPwdRepeat.getText().toString().trim());
    }

    /**
     * This is the only path that closes the screen after a save. If the save fails, the screen
     * stays open for another try.
     */
    @Override
    public void setPwdSuccess() {
        showToast(R.string.set_pwd_success);
        finish();
    }
}
