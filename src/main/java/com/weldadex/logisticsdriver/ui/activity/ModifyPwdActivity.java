/*
 * Password-change screen. On save it reads the old password, the new password and the repeat,
 * trims each one and passes all three to ModifyPasswordPresenter.modify without comparing them
 * here. The presenter is created and attached in initPresenter, and the screen reuses the shared
 * title bar with its right-hand action hidden.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.R2;
import com.weldadex.logisticsdriver.presenter.ModifyPasswordPresenter;
import com.weldadex.logisticsdriver.view.PlainView;

@Route(path = "/logis_app/ModifyPwdActivity")
public class ModifyPwdActivity extends MBaseActivity<ModifyPasswordPresenter> implements PlainView {

    @BindView(R2.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R2.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R2.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;

    @Override
    public void initPresenter() {
        mPresenter = new ModifyPasswordPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.modify_pwd_title);
        // Hides the right-hand action of the shared title bar, which this screen does not use.
        findViewById(R.id.right_action_name).setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick(R2.id.save_click)
    public void onSaveClick(View view) {
        // Trimming drops any leading or trailing spaces typed into a password field before the
        // values reach the presenter.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdRepeat = etNewPwdRepeat.getText().toString().trim();
        mPresenter.modify(oldPwd, newPwd, newPwdRepeat);
    }
}
