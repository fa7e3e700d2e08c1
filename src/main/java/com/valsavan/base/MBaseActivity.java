package com.valsavan.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Screen with a presenter: initPresenter runs before the base setup, so initData and initView
 * can use mPresenter; the presenter is detached when the screen is destroyed.
 */
public abstract class MBaseActivity<P extends BasePresenter> extends BaseActivity {

    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the base setup already sees mPresenter.
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract void initPresenter();

    @Override
    protected void onDestroy() {
        // mPresenter is null when initPresenter set none.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
