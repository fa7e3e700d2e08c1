/*
 * Shows the screen that follows taking an order and hands the order from the orderListDetailVo
 * extra to DriverSignPresenter when the check-detail button is tapped. It asks the presenter for
 * the e-sign result when either signing request returns RESULT_OK. It closes itself when an
 * EventBus message of type 8209 arrives. The presenter is created in initPresenter, and the event
 * subscription is made in initView.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.DriverSignPresenter;
import com.weldadex.logisticsdriver.view.CommonView;
import com.weldadex.network.vo.OrderListDetailVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventMessage;
import app.event.MessageTypeEvent;

@Route(path = "/logis_app/RecOrderSuccessActivity")
public class RecOrderSuccessActivity extends MBaseActivity<DriverSignPresenter> implements CommonView {


    @Autowired(name = "orderListDetailVo")
    OrderListDetailVo orderListDetailVo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_rec_order_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The registration here is what lets onEventMainThread receive the message that closes
        // this screen.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same presenter call; a cancelled result or any other
        // request code is ignored.
        if (requestCode == AppConstants.ESIGN_REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getESignResult();
        }else if (requestCode == AppConstants.ESIGN_CONTRACT_REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getESignResult();
        }
    }

    @OnClick(R.id.tvCheckDetail)
    public void onCheckDetailClick(View view) {
        // orderListDetailVo is injected from the intent and is null if the launching code supplied
        // no such extra; the presenter receives it as is.
        mPresenter.toLoad(orderListDetailVo);
    }

    @Override
    public void initPresenter() {
        // attachView receives this activity in both arguments.
        mPresenter = new DriverSignPresenter();
        ((DriverSignPresenter) mPresenter).attachView(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // ThreadMode.MAIN delivers this on the main thread, so finish is called from the UI
        // thread. Only a MessageTypeEvent of type 8209 has an effect, and every other event is
        // dropped.
        if (event instanceof MessageTypeEvent) {
            switch (((MessageTypeEvent) event).getMessageType()) {
                case 8209:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
