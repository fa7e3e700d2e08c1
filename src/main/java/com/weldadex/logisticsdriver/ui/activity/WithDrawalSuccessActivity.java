/*
 * Shows the outcome text of a finished withdrawal, taken from the route extra result, and closes
 * itself when the confirm button is pressed.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;

@Route(path = "/logis_app/WithDrawalSuccessActivity")
public class WithDrawalSuccessActivity extends MBaseActivity {

    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * Filled by ARouter from the extra named result; it may be null if the caller sent none.
     */
    @Autowired(name = "result")
    String result;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle(R.string.title_withdrawal_success);
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        // A null result leaves the layout's default text in place.
        if(result != null)
            tvResult.setText(result);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(View view) {
        // Finishing returns to whichever screen is below in the back stack.
        finish();
    }
}
