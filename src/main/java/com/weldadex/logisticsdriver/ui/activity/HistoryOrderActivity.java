/*
 * Hosts the order tab fragment in history mode inside activity_history_order; it has no presenter
 * and loads no data itself.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.fragment.OrderTabFragment;

@Route(path = "/logis_app/HistoryOrderActivity")
public class HistoryOrderActivity extends MBaseActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager may already hold the fragment, so returning here
        // avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The isHistory flag tells OrderTabFragment, through newInstance, to run in history mode.
        bundle.putBoolean("isHistory", true);
        // A fresh fragment is added to layout_fragment only when none is already there.
        transaction.add(R.id.layout_fragment, OrderTabFragment.newInstance(bundle));
        transaction.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_history_order;
    }
}
