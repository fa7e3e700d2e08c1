/*
 * Account-deletion screen with a title and one button. The button's click calls the complaint
 * method of ComplaintPresenter, and the screen loads no data of its own, so initData stays empty.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.ComplaintPresenter;
import com.weldadex.logisticsdriver.view.GeneralView;

/**
 * 注销账户
 */
@Route(path = "/logis_app/DelAccountActivity")
public class DelAccountActivity extends MBaseActivity<ComplaintPresenter> implements GeneralView {

    @Override
    public void initPresenter() {
        mPresenter = new ComplaintPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_del_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.delete_account_title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * This is reached through the debounced listener in DelAccountActivity_ViewBinding;
     * mPresenter, set in initPresenter, must exist before the click.
     */
    @OnClick(R.id.tvDelAccount)
    public void onDelAccountClick(View view) {//注销账户
        mPresenter.complaint();
    }
}
