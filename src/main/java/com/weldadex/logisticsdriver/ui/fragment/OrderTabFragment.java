/*
 * Hosts order lists as tabs in a ViewPager, with one OrderFragment per status, in either a
 * current-orders mode or a history mode chosen by the "isHistory" argument. initViews picks the
 * tab titles. initData sets the header, builds the matching OrderFragments, attaches the pager
 * adapter and then applies the titles. Titles and pages must match in count and order, since tab i
 * shows title i and page i. Page selection, refresh and activity results all act on the page
 * currently shown.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.google.android.material.tabs.TabLayout;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BaseMvpFragment {

    /**
     * Holds two titles in history mode and six otherwise, matching the two or six pages built in
     * initData.
     */
    private String[] tabTitles;

    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Shared with OrderPagerAdapter, which reads this same list, so replacing an entry here
     * changes what the pager returns.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.tvHistory)
    TextView tvHistory;

    public static OrderTabFragment newInstance(Bundle args) {
        OrderTabFragment fragment = new OrderTabFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;

    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_tab, container, false);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null && getArguments().getBoolean("isHistory")) {
            tabTitles = new String[]{getString(R.string.history), getString(R.string.canceled)};
        }
        if (tabTitles == null || tabTitles.length == 0) {
            tabTitles = new String[]{getString(R.string.will_receive), getString(R.string.driver_transporting), getString(R.string.driver_delivery), getString(R.string.driver_payment), getString(R.string.driver_paid), getString(R.string.wait_confirm)};
        }
    }

    @Override
    protected void initData() {
        // History mode shows a back button that finishes the host activity, hides the history
        // link, and uses fixed tabs for its two pages; otherwise the six tabs scroll.
        if (getArguments() != null && getArguments().getBoolean("isHistory")) {
            imgbtnBack.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.myhistoryorder));
            tvHistory.setVisibility(View.GONE);
            imgbtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            imgbtnBack.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.order));
            tvHistory.setVisibility(View.VISIBLE);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // History pages carry status "5" and "6" with isHistory set to true.
        if (getArguments() != null && getArguments().getBoolean("isHistory")) {
            Bundle bundle6 = new Bundle();
            bundle6.putBoolean("isHistory", true);
            bundle6.putString("status", "5");
            fragments.add(OrderFragment.newInstance(bundle6));
            Bundle bundle7 = new Bundle();
            bundle7.putBoolean("isHistory", true);
            bundle7.putString("status", "6");
            fragments.add(OrderFragment.newInstance(bundle7));
        }
        // The first current page gets no arguments, so its status is null and its historyMode is
        // 0; the other five carry status "0" through "4".
        if (fragments == null || fragments.size() == 0) {
            fragments.add(OrderFragment.newInstance(null));
            Bundle bundle = new Bundle();
            bundle.putString("status", "0");
            fragments.add(OrderFragment.newInstance(bundle));
            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "1");
            fragments.add(OrderFragment.newInstance(bundle2));
            Bundle bundle3 = new Bundle();
            bundle3.putString("status", "2");
            fragments.add(OrderFragment.newInstance(bundle3));
            Bundle bundle4 = new Bundle();
            bundle4.putString("status", "3");
            fragments.add(OrderFragment.newInstance(bundle4));
            Bundle bundle5 = new Bundle();
            bundle5.putString("status", "4");
            fragments.add(OrderFragment.newInstance(bundle5));
        }


        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // Passing false keeps the pager from re-linking when its adapter changes; once the adapter
        // is set, the TabLayout rebuilds its tabs from it, which is why the titles are applied at
        // the end.
        tabLayout.setupWithViewPager(viewPager, false);


        // After a recreation the pages restored under the pager's tags take the new ones' places,
        // so results reach them before the pager lays them out.
        for (int i = 0; i < fragments.size(); i++) {
            // The tag matches the one FragmentPagerAdapter gives page i when item ids default to
            // positions.
            Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, (BaseFragment) restored);
            }
        }
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(orderPagerAdapter);
        // With six pages, a limit of 5 keeps every page alive from any position, so each list
        // keeps its rows when tabs switch.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selection reloads the chosen page, and the cast expects every page to be an
                // OrderFragment.
                OrderFragment fragment = (OrderFragment) fragments.get(i);
                if (fragment != null) {
                    fragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        for (int i = 0; i < tabTitles.length; i++) {
            // Runs after setAdapter, so the tabs here are the ones rebuilt from the adapter; title
            // i goes to page i.
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }


    }

    @Override
    public void initPresenter() {

    }


    @OnClick(R.id.tvHistory)
    public void onHistoryClick(View v) {
        // Opens the history screen by its ARouter path, so the target must be registered under
        // exactly this path.
        ARouter.getInstance().build("/logis_app/HistoryOrderActivity")
                .navigation();
    }

    public void refresh() {
        // The size check keeps the current index inside the list before the page is reloaded.
        if (fragments != null && viewPager != null && fragments.size() > viewPager.getCurrentItem()) {
            OrderFragment fragment = (OrderFragment) fragments.get(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.refresh();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            // Only the page currently shown receives the forwarded result.
            BaseFragment fragment = fragments.get(viewPager.getCurrentItem());
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Because FragmentPagerAdapter reuses fragments already added under its tags, getItem is only
     * called for pages not yet in the FragmentManager.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;


        public OrderPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public int getCount() {
            // The count follows the shared list, which holds two or six pages.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }



    }
}
