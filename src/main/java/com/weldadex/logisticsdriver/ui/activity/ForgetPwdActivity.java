/*
 * First step of the password reset. The screen sends a check code to the entered mobile number,
 * then verifies the code through CheckCodePresenter. A countdown held in CountDownUtil keeps the
 * send button disabled. Because initView checks CountDownUtil.isFindPwdFinish, a countdown started
 * on an earlier visit disables the button again when the screen reopens. After verification
 * succeeds, the screen routes to ForgetPwd2Activity with the mobile number and code, then
 * finishes.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.CheckCodePresenter;
import com.weldadex.logisticsdriver.view.CheckCodeView;
import com.weldadex.logisticsdriver.utils.CountDownUtil;
import com.valsavan.base.app.App;

/**
 * 忘记密码
 */
@Route(path = "/logis_app/ForgetPwdActivity")
public class ForgetPwdActivity extends MBaseActivity<CheckCodePresenter> implements CheckCodeView {

    @BindView(R.id.etMobile)
    EditText etMobile;

    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;

    @BindView(R.id.etCheckCode)
    EditText etCheckCode;

    @Override
    public void initPresenter() {
        mPresenter = new CheckCodePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.forget_pwd_title);

        // The flag lives in CountDownUtil rather than in this activity. When an earlier countdown
        // has not finished, startCountDown disables this screen's button and shows the ticks on
        // it.
        if (CountDownUtil.isFindPwdFinish) {
            tvCheckCode.setText(getResources().getString(R.string.send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        // The mobile number is trimmed, and an empty field is sent as "". Any format checks are up
        // to the presenter.
        mPresenter.getCheckCode(etMobile.getText().toString().trim());
    }

    @OnClick(R.id.tvNext)
    public void onNextClick(View view) {
        mPresenter.verifyCheckCode(etMobile.getText().toString().trim(), etCheckCode.getText().toString().trim());
    }

    /**
     * The countdown starts only after the presenter reports success, so a failed send leaves the
     * button enabled.
     */
    @Override
    public void getCheckCodeSuccess() {
        startCountDown(tvCheckCode);
    }

    /**
     * Static, so the listener captures only the given TextView. Resource lookups go through
     * App.instance instead of the activity.
     */
    private static void startCountDown(final TextView textView) {
        textView.setEnabled(false);
        CountDownUtil.findPwdCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String time) {
                textView.setText(time);
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                // At this point the label changes to the again-send text. A fresh screen with no
                // countdown running shows the send text instead.
                textView.setText(App.instance.getResources().getString(R.string.again_send));
            }
        });
    }

    @Override
    public void verifyCheckCodeSuccess(String mobile, String checkCode) {
        // The verified mobile number and code become the next screen's injected "mobile" and
        // "checkCode" fields.
        ARouter.getInstance().build("/logis_app/ForgetPwd2Activity")
                .withString("mobile", mobile)
                .withString("checkCode", checkCode)
                .navigation();

        // Finishing here means going back from step two does not return to this screen.
        finish();
    }
}
