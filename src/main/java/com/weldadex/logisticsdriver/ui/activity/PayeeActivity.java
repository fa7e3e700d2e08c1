/*
 * Payee account list screen. On start it registers with EventBus, wires an ItemAdapter over
 * payeeItems and asks PayeePresenter for the list. The presenter answers through the
 * PayeeManageView callbacks, which keep two collections in step: payees holds the raw PayeeVo
 * list, and payeeItems holds the adapter rows bound by PayeeItemBinder. Row listeners built by
 * that binder reach back into this activity's presenter, adapter and rlContent, so those fields
 * are package-visible. The list reloads on certain EventBus messages.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.PayeePresenter;
import com.weldadex.logisticsdriver.view.PayeeManageView;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;

import app.event.EventMessage;
import app.event.MessageTypeEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描    述：帐号管理
 */
@Route(path = "/logis_app/PayeeActivity")
public class PayeeActivity extends MBaseActivity<PayeePresenter> implements PayeeManageView {
    /**
     * Adapter backing store with one row per PayeeVo in payees, in the same order; delPayeeSuccess
     * relies on that order when it removes a row by index.
     */
    private ItemEntityList payeeItems = new ItemEntityList();
    @BindView(R.id.rc_payees)
    EmptyRecyclerView rcPayees;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    ItemAdapter payeeAdapter;
    /**
     * Raw list from the last successful load; it is null until then and is passed to the add
     * screen as is.
     */
    private ArrayList<PayeeVo> payees;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_payee;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayeePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onEventMainThread trigger reloads of the list.
        EventBus.getDefault().register(this);
        setTitle(R.string.m_driver_account_manage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcPayees.setLayoutManager(linearLayoutManager);
        payeeAdapter = new ItemAdapter(activity, payeeItems);

        rcPayees.setAdapter(payeeAdapter);

        mPresenter.getPayeeList();
    }

    @OnClick(R.id.text_action)
    public void onConfirmClick(View view) {
        // setDefault is true only when no rows are shown, so the first payee added is marked
        // default; the current list goes along as payeeVos.
        ARouter.getInstance().build("/logis_app/AddPayeeActivity")
                .withBoolean("setDefault", payeeItems.getItemCount() == 0)
                .withParcelableArrayList("payeeVos", payees)
                .navigation(activity);
    }

    @Override
    public void getPayListSuccess(ArrayList<PayeeVo> list) {
        payees = list;
        // The empty view is set only once an answer arrives, whether success or failure.
        rcPayees.setEmptyView(llEmpty);
        if (list != null) {
            // A null list keeps the previous rows. Otherwise every row is replaced, each using the
            // dialog_menu layout and bound by a new PayeeItemBinder.
            payeeItems.clear();
            payeeItems.addItems(R.layout.dialog_menu, list).addOnBind(R.layout.dialog_menu, new PayeeItemBinder(this));
        }
        payeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPayListFailure() {
        rcPayees.setEmptyView(llEmpty);
    }

    @Override
    public void setDefaultPayeeSuccess(String payeeId) {
        // Exactly one payee is marked default (1) and all others are reset to 0. A null id clears
        // every default. The list is then redrawn so the marker moves to the new default.
        if (payees != null) {
            for (int i = 0; i < payees.size(); i++) {
                PayeeVo payeeVo = payees.get(i);
                if (payeeId != null && payeeId.equals(payeeVo.getPayeeId())) {
                    payeeVo.setDefaultType(1);
                } else {
                    payeeVo.setDefaultType(0);
                }
            }
        }
        payeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDefaultPayeeFailure() {

    }

    @Override
    public void delPayeeSuccess(String payeeId) {
        showToast(R.string.m_driver_del_account_success);
        // Walks payees and payeeItems with a shared index i, so a matching payee is removed from
        // both collections.
        Iterator<PayeeVo> iterator = payees.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            PayeeVo vo = iterator.next();
            if (payeeId != null && payeeId.equals(vo.getPayeeId())) {
                iterator.remove();
                payeeItems.remove(i);
            }
            i++;
        }
        payeeAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. Message types 8201 and 8208 reload the list; any other type, or a
     * message that is not a MessageTypeEvent, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        if (msg instanceof MessageTypeEvent) {
            MessageTypeEvent typeEvent = (MessageTypeEvent) msg;
            switch (typeEvent.getMessageType()) {
                case 8201:
                case 8208:
                    mPresenter.getPayeeList();
                    break;
                default:
                    break;
            }
        }
    }
}
