/*
 * Builds the five tab fragments in a fixed order, reuses any the fragment manager restored, and
 * shows them in a non-swiping pager tied to the tab bar. The list order sets both the page order
 * and which title each tab gets. Results of screens the tabs start arrive here and are handed to
 * every fragment in the list.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.valsavan.base.BaseFragment;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.fragment.GoodSrcFragment;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;
import com.weldadex.logisticsdriver.ui.fragment.OilFragment;
import com.weldadex.logisticsdriver.ui.fragment.OrderTabFragment;
import com.weldadex.logisticsdriver.ui.fragment.ScanOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen of an audited driver: goods, waybills, scan, fuel and me, as tabs over a pager.
 */
@Route(path = "/logis_app/MainActivity")
public class MainActivity extends MBaseActivity {

    /**
     * Order here is the page order and must match the titles array in initView.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        XViewPager mViewPager = findViewById(R.id.mViewPager);
        fragments.add(GoodSrcFragment.newInstance(null));
        fragments.add(OrderTabFragment.newInstance(null));
        fragments.add(ScanOrderFragment.newInstance(null));
        fragments.add(OilFragment.newInstance(null));
        fragments.add(MeFragment.newInstance(null));
        // After a restore the fragment manager already holds recreated fragments; each new
        // instance is swapped for the restored one of the same class, so the pager and
        // onActivityResult use the fragments actually on screen. Matching is by class, which
        // relies on each tab being a different class.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).getClass() == restored.getClass()) {
                    fragments.set(i, (BaseFragment) restored);
                }
            }
        }
        // Pages change only by tapping a tab.
        mViewPager.setEnableScroll(false);
        // Tabs for the pages are created once the adapter below is set, which is why the titles
        // are applied after it.
        tabLayout.setupWithViewPager(mViewPager, false);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // destroys and recreates one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Same order as the fragments list; getTabAt(i) returns null if there are fewer tabs than
        // titles.
        int[] titles = {R.string.tab_goods, R.string.tab_waybills, R.string.tab_scan, R.string.tab_oil, R.string.tab_me};
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    /** The tabs start screens with this activity; each tab takes the results it asked for. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab receives every result, not just the one that asked, so tabs must use request
        // codes that do not clash.
        for (BaseFragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
