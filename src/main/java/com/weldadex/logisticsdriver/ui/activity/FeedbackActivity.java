/*
 * Collects free text in a counted edit box and, when submit is tapped, passes it to
 * ComplaintPresenter2.complaint. The screen shows a feedback title with its title line hidden.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.FJEditTextCount;
import com.weldadex.logisticsdriver.presenter.ComplaintPresenter2;
import com.weldadex.logisticsdriver.view.GeneralView;

/**
 * 投诉与建议
 */
@Route(path = "/logis_app/FeedbackActivity")
public class FeedbackActivity extends MBaseActivity<ComplaintPresenter2> implements GeneralView {

    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;

    @Override
    public void initPresenter() {
        // onSubmitClick calls mPresenter, so the presenter has to be created and attached before
        // any click.
        mPresenter = new ComplaintPresenter2();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.feedback);
        findViewById(R.id.titleLine).setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick(View view) {
        // The text is passed without trimming or empty checks. Any validation happens in the
        // presenter.
        mPresenter.complaint(fjEdit.getText());
    }
}
