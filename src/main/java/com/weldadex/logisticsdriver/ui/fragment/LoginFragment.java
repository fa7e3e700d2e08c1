/*
 * Login screen that prefills the user name and password from PasswordHelper, limits password
 * input, toggles password visibility, checks for a newer app version and sends the credentials to
 * LoginPresenter. After a successful login it saves the credentials and routes the user by driver
 * audit status. The autoFilled flag links the prefilled password to the stored one: both text
 * watchers clear the stored password and empty the password field once either field no longer
 * matches what was saved.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.LoginPresenter;
import com.weldadex.logisticsdriver.view.LoginView;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.utils.PasswordHelper;
import com.weldadex.logisticsdriver.utils.textFilter.NoChineseFilter;
import com.weldadex.logisticsdriver.utils.textFilter.NoSpaceFilter;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.BaseMvpFragment;
import com.valsavan.base.util.AppUtils;

public class LoginFragment extends BaseMvpFragment<LoginPresenter> implements LoginView{

    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_user_name)
    EditText etUserName;

    /**
     * Captured at the login click and reused in loginSuccess, so the values saved are the ones
     * that were sent.
     */
    private String password, userName;
    private boolean passwordVisible = false;
    /**
     * True only while the password field still holds the stored password that was filled in by
     * initData.
     */
    private boolean autoFilled = false;
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragmentFirst = new LoginFragment();

        if (bundle != null) {
            fragmentFirst.setArguments(bundle);
        }

        return fragmentFirst;
    }


    @Override
    protected void initData() {
        // The password field takes at most 20 characters, after NoChineseFilter and NoSpaceFilter
        // are applied.
        etPwd.setFilters(new InputFilter[] { new NoChineseFilter(), new NoSpaceFilter(), new InputFilter.LengthFilter(20)});
        // Index 0 holds the user name and index 1 the password; each read checks the array length
        // first, so a shorter array is tolerated.
        String[] pw = PasswordHelper.readPassword(activity);
        if (pw.length > 0 && !TextUtils.isEmpty(pw[0])) {
            etUserName.setText(pw[0]);
        }
        if (pw.length > 1 && !TextUtils.isEmpty(pw[1])) {
            etPwd.setText(pw[1]);
            autoFilled = true;
        }
        // The watchers are added after the fields are prefilled, so that prefill does not trigger
        // them.
        etUserName.addTextChangedListener(new UserNameWatcher());
        etPwd.addTextChangedListener(new PasswordWatcher());

        // The result arrives at getVersionSuccess.
        presenter.getVersion();
    }

    @Override
    public void getVersionSuccess(VersionVo versionVo) {
        // Downloads only when the server's version code is strictly greater than the installed
        // one.
        if (versionVo != null && versionVo.getVersionCode() > AppUtils.getVerCode()) {
            presenter.download(versionVo);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.iv_pwd_show)
    public void onPwdShowClick(View v) {
        // Switching back to the password variation masks the text; plain TYPE_CLASS_TEXT shows it.
        if (passwordVisible) {
            ivPwdShow.setImageResource(R.drawable.ic_pwd_hide);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        } else {
            ivPwdShow.setImageResource(R.drawable.ic_pwd_show);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        passwordVisible = !passwordVisible;
    }

    @OnClick(R.id.tv_regist_new)
    public void onRegistNewClick(View v) {
        ((LoginActivity)activity).toRegist();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void onForgetPwdClick(View v) {
        ARouter.getInstance().build("/logis_app/ForgetPwdActivity").navigation();
    }

    @OnClick(R.id.tv_login)
    public void onLoginClick(View v) {
        userName = etUserName.getText().toString().trim();
        // Both values are trimmed, so leading and trailing spaces are never sent or saved.
        password = etPwd.getText().toString().trim();
        presenter.login(userName, password);
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter();
        presenter.attachView(this, activity);
    }


    @Override
    public void loginSuccess(LoginVo loginInfoVo) {
        PasswordHelper.savePassword(activity, userName, password, true);

        // No driver record, or an audit status of 0 or 3, leads to DriverAuthActivity with the
        // login data; any other status opens MainActivity.
        if (loginInfoVo.getDriver() == null || loginInfoVo.getDriver().getAuditStatus()==0 || loginInfoVo.getDriver().getAuditStatus()==3){
            ARouter.getInstance().
                    build("/logis_app/DriverAuthActivity").
                    withParcelable("loginVo", loginInfoVo).
                    navigation();
        }else {
            ARouter.getInstance().
                    build("/logis_app/MainActivity").
                    navigation();
        }

    }

    class UserNameWatcher implements  TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // editing the remembered user name drops the saved password
            if (autoFilled) {
                // The stored pair is read again on every change to the field.
                String[] pw = PasswordHelper.readPassword(activity);
                if (pw.length > 1 && !TextUtils.isEmpty(pw[0])) {
                    if (!s.toString().equals(pw[0])) {
                        // autoFilled is cleared before etPwd.setText(""), because that call fires
                        // PasswordWatcher, which then does nothing.
                        autoFilled = false;
                        PasswordHelper.clearPassword(activity);
                        etPwd.setText("");
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class PasswordWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // editing the remembered password drops it
            if (autoFilled) {
                String[] pw = PasswordHelper.readPassword(activity);
            if (pw.length > 1 && !TextUtils.isEmpty(pw[1])) {
                    // Example: if the stored password is "abc" and the user deletes one character,
                    // "ab" no longer matches, so the stored password is cleared and the field is
                    // emptied.
                    if (!s.toString().equals(pw[1])) {
                        autoFilled = false;
                        PasswordHelper.clearPassword(activity);
                        etPwd.setText("");
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
