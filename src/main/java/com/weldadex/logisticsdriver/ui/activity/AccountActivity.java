/*
 * Shows the account security screen, where each of three rows opens another screen by its ARouter
 * path: changing the password, recovering it or deleting the account. The click methods are
 * attached by AccountActivity_ViewBinding, so their ids must exist in activity_account.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;

@Route(path = "/logis_app/AccountActivity")
public class AccountActivity extends MBaseActivity {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.account_safe);
        // The header's right-hand view stays hidden on this screen.
        findViewById(R.id.tv_right).setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_modify_pwd)
    public void onModifyPwdClick(View view) {
        // navigation() with no arguments starts the target screen without waiting for a result.
        ARouter.getInstance().build("/logis_app/ModifyPwdActivity").navigation();
    }

    @OnClick(R.id.rl_find_pwd)
    public void onFindPwdClick(View view) {
        ARouter.getInstance().build("/logis_app/ForgetPwdActivity").navigation();
    }

    @OnClick(R.id.rl_del_account)
    public void onDelAccountClick(View view) {
        ARouter.getInstance().build("/logis_app/DelAccountActivity").navigation();
    }
}
