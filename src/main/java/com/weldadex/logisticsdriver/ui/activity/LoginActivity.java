/*
 * Login screen that holds two tabbed pages, a login fragment and a registration fragment, in a
 * pager with swiping turned off. Pages change only through the tabs or through toLogin and
 * toRegist. Opening the screen overwrites the stored token with an empty string. A new Intent
 * carrying key_home_action 1 restarts the app at the splash route in a fresh task.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.R2;
import com.weldadex.logisticsdriver.ui.fragment.LoginFragment;
import com.weldadex.logisticsdriver.ui.fragment.RegistFragment;
import com.valsavan.base.BaseFragment;
import app.location.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/LoginActivity")
public class LoginActivity extends MBaseActivity {

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.mViewPager)
    XViewPager mViewPager;
    @BindView(R2.id.tv_welcome)
    TextView tvWelcome;
    LoginPagerAdapter pagerAdapter;
    /**
     * Filled once by addFragments. The size check in initView keeps a repeated call from adding
     * the pages twice.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

    }

    private void addFragments() {
        fragments.add(LoginFragment.newInstance(null));
        fragments.add(RegistFragment.newInstance(null));
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clears the saved session token by storing an empty string under shared_preference_token.
        SharedPrefUtils.putStringValue("shared_preference_token", "");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        // Formats the home_wel template with the app_name string taken from another module's R
        // class.
        tvWelcome.setText(String.format(getResources().getString(R.string.home_wel), getResources().getString(com.baidu.ocr.ui.R.string.app_name)));
        if (fragments.size() == 0) {
            // With swiping off, the user can reach the other page only through the tabs or the
            // toLogin and toRegist calls.
            mViewPager.setEnableScroll(false);
            addFragments();
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.setupWithViewPager(mViewPager, false);
            pagerAdapter = new LoginPagerAdapter(fragments, getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // The limit of 3 is more than the two pages, so both fragments are kept alive while
            // switching.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Tab texts are set last, after the adapter is attached, so they apply to the tabs the
            // TabLayout holds at that point.
            tabLayout.getTabAt(0).setText(getResources().getString(R.string.login_tab));
            tabLayout.getTabAt(1).setText(getResources().getString(R.string.regist_tab));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int action = intent.getIntExtra("key_home_action", 0);
        // Only action 1 restarts the app. The default of 0, used when the extra is absent, does
        // nothing.
        if (action == 1) {
            restartApplication();
        }
    }


    /**
     * 重启APP
     */
    public void restartApplication() {
        // NEW_TASK combined with CLEAR_TASK drops every activity in the task before the splash
        // screen starts, and finish then closes this one.
        ARouter.getInstance().build("/logis_app/SplashActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

    public void toLogin() {
        // Lets a hosted fragment switch to the login page. Tab order follows the fragments list,
        // with login at 0 and registration at 1.
        tabLayout.getTabAt(0).select();
    }

    public void toRegist() {
        tabLayout.getTabAt(1).select();
    }

    /**
     * Serves the fixed fragment list by index and remembers which page the pager last made
     * primary.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;
        private Fragment currentFragment;

        public LoginPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Recorded before the call to super. getCurrentFragment returns the most recent
            // primary page, or null before the first call.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
