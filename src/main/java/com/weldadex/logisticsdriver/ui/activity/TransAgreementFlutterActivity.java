/*
 * Sets up an agreement screen with the shared title string and hides the toolbar filter icon. It
 * also makes the content container invisible. No presenter is created, and initData does nothing.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;

@Route(path = "/logis_app/TransAgreementFlutterActivity")
public class TransAgreementFlutterActivity extends MBaseActivity {
    /**
     * ARouter fills this from the "waybillId" route extra; the annotation name must match the key
     * used by the caller.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.string_383);
        findViewById(R.id.iv_filter).setVisibility(View.GONE);
        // INVISIBLE keeps the container's space in the layout while hiding its content. GONE, used
        // for the filter icon above, gives that space up.
        llContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trans_agreement_flutter;
    }
}
