/*
 * Registration screen that gathers a username, a password typed twice, a verification code and an
 * agreement checkbox, and passes them to RegistPresenter. The presenter reports back through the
 * RegisterView callbacks: getCheckCodeSuccess starts the code countdown, and registSuccess moves
 * on to the driver authentication screen with the returned LoginVo. The resend countdown lives in
 * the static CountDownUtil, not in the fragment, so initData can pick up a countdown that is still
 * running. onDestroy ends the registration with CountDownUtil.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.RegistPresenter;
import com.weldadex.logisticsdriver.view.RegisterView;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.utils.CountDownUtil;
import com.weldadex.logisticsdriver.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.app.App;
import com.valsavan.base.BaseMvpFragment;

// 注册
public class RegistFragment extends BaseMvpFragment<RegistPresenter> implements RegisterView {
    /**
     * These fields are assigned by RegistFragment_ViewBinding's constructor and set back to null
     * by its unbind.
     */
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;
    @BindView(R.id.et_pwd_repeat)
    EditText etPwdRepeat;
    @BindView(R.id.iv_pwd_show_repeat)
    ImageView ivPwdShowRepeat;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    /**
     * true means etPwd currently shows its text in plain form; onPwdShowClick reads it before it
     * flips it.
     */
    private boolean pwdVisible = false;// 是否显示密码
    private boolean pwdRepeatVisible = false;// 是否显示重复密码

    /**
     * A null bundle leaves the fragment without arguments instead of calling setArguments(null).
     */
    public static RegistFragment newInstance(Bundle bundle) {
        RegistFragment fragment = new RegistFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regist, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // 设置密码输入限制
        etPwd.setFilters(new InputFilter[] { new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20) });
        // Uses the same filters as etPwd, so both entries cap at 20 characters and follow the same
        // character rules, and the two values can be compared as typed.
        etPwdRepeat.setFilters(new InputFilter[] { new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20) });

        // isRegistFinish is static, so it reflects a countdown started by an earlier instance. If
        // that countdown is still running, the label is disabled again and takes over the ticks
        // instead of showing the get-code text.
        if (CountDownUtil.isRegistFinish) {
            tvCheckCode.setText(getResources().getString(R.string.get_check_code));
        } else {
            startCountDown(tvCheckCode);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new RegistPresenter();
        // Gives the presenter this view for its callbacks and the host activity.
        presenter.attachView(this, activity);
    }

    @OnClick(R.id.iv_pwd_show)
    public void onPwdShowClick(View view) {
        // If the text is showing, the password variation is put back to mask it. Setting plain
        // TYPE_CLASS_TEXT in the other branch drops that variation, and that is what reveals the
        // characters.
        if (pwdVisible) {
            ivPwdShow.setImageResource(R.drawable.ic_pwd_hidden_24);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivPwdShow.setImageResource(R.drawable.ic_pwd_show_24);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Flipped after the field is updated, so the flag matches what the field now shows.
        pwdVisible = !pwdVisible;
    }

    @OnClick(R.id.iv_pwd_show_repeat)
    public void onPwdShowRepeatClick(View view) {
        if (pwdRepeatVisible) {
            ivPwdShowRepeat.setImageResource(R.drawable.ic_pwd_hidden_24);
            etPwdRepeat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivPwdShowRepeat.setImageResource(R.drawable.ic_pwd_show_24);
            etPwdRepeat.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Same toggle as onPwdShowClick, kept separately for the repeat field.
        pwdRepeatVisible = !pwdRepeatVisible;
    }

    // 注册，进入实名认证
    @OnClick(R.id.regist_btn)
    public void onRegistClick(View view) {
        // This method makes no checks of its own. It trims the four text inputs and passes them,
        // with the checkbox state, to the presenter.
        String userName = etUserName.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdRepeat = etPwdRepeat.getText().toString().trim();
        String checkCode = etCheckCode.getText().toString().trim();
        presenter.regist(userName, pwd, pwdRepeat, checkCode, cbAgreement.isChecked());
    }

    // 已经注册，去登录
    @OnClick(R.id.to_login_btn)
    public void onToLoginClick(View view) {
        ((LoginActivity)activity).toLogin();
    }

    @OnClick(R.id.tv_check_code)
    public void onCheckCodeClick(View view) {
        // Only asks for the code. The countdown starts in getCheckCodeSuccess, so if the presenter
        // never reports success the label stays enabled and can be tapped again.
        presenter.getCheckCode(etUserName.getText().toString().trim());
    }

    // 用户协议
    @OnClick(R.id.tv_agreement)
    public void onAgreementClick(View view) {
        ARouter.getInstance().build("/logis_app/UserAgreementActivity").navigation();
    }

    @Override
    public void getCheckCodeSuccess() {
        startCountDown(tvCheckCode);
    }

    @Override
    public void registSuccess(LoginVo result) {
        // Hands the registration result to the authentication screen as the parcelable extra
        // "loginVo".
        ARouter.getInstance().build("/logis_app/DriverAuthActivity").withParcelable("loginVo", result).navigation();
    }

    /**
     * Static, and taking the label as a parameter, so the listener captures only the TextView and
     * not the fragment. For the same reason onFinish reads its text from App.instance resources.
     * The label stays disabled until onFinish, which blocks further code requests during the
     * countdown.
     */
    private static void startCountDown(final TextView tvCheckCode) {
        tvCheckCode.setEnabled(false);
        CountDownUtil.registCountDown(new CountDownUtil.OnCountDownListener() {
            @Override
            public void onTick(String time) {
                tvCheckCode.setText(time);
            }

            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(App.instance.getResources().getString(R.string.re_send));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the registCountDown call in startCountDown, whose listener holds this
        // fragment's tvCheckCode.
        CountDownUtil.unRegist();
        super.onDestroy();
    }
}
