/*
 * Shows a list of consent forms: a fixed first row for the driver's own form, followed by one row
 * per payee fetched from the presenter. initView adds the driver row and requests the payee list,
 * and the presenter answers through getPayListSuccess, which appends the payee rows. Rows are
 * rendered by itemBinder, which uses the row position to decide the data type. Tapping the driver
 * row asks the presenter for the driver's signing details. Tapping a payee row opens the payee
 * agreement screen with that payee's ID card number.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.DriverPresenter;
import com.weldadex.logisticsdriver.view.PayeeListView;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import app.click.hook.ClickHook;

import java.util.ArrayList;
import java.util.List;

/**
 * 知情同意书列表（司机及收款人）
 */
@Route(path = "/logis_app/AgreementActivity")
public class AgreementActivity extends MBaseActivity<DriverPresenter> implements PayeeListView {
    /**
     * This field is filled in by AgreementActivity_ViewBinding.
     */
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    private ItemAdapter adapter;
    /**
     * This list is shared by the adapter and by itemBinder. Position 0 holds the driver form title
     * as a String, and every later position holds a PayeeVo. Inserting anything before the driver
     * row would break the cast in itemBinder.
     */
    private ItemEntityList itemManager = new ItemEntityList();

    /**
     * 知情同意书
     */
    OnBindListener itemBinder = new OnBindListener() {
        @Override
        public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> datas) {
            // Row 0 is taken to be the driver row because initView adds it before any payee rows
            // can arrive.
            if (position == 0) {
                holder.setText(R.id.tvAgreementName, (String) data);
                View relView=holder.getChildView(R.id.relView);
                ClickHook.hookView(relView);
                relView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both arguments are passed as null, so the request is not tied to a
                        // particular payee.
                        mPresenter.getDriverSignDetail(null,null);
                    }
                });
                View lineView=holder.getChildView(R.id.line);
                if(position==itemManager.getItemCount()-1){
                    lineView.setVisibility(View.GONE);
                }else {
                    lineView.setVisibility(View.VISIBLE);
                }
            } else {
                // Any non-first row is cast to PayeeVo, so only PayeeVo items may follow the
                // driver row.
                PayeeVo vo=(PayeeVo)data;
                holder.setText(R.id.tvAgreementName, getResources().getString(R.string.payee_consent_form) + "-" + vo.getPayeeName());
                View relView=holder.getChildView(R.id.relView);
                ClickHook.hookView(relView);
                relView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The idCard extra is the only value handed to the payee agreement screen.
                        ARouter.getInstance().build("/logis_app/PayeeAgreementActivity").withString("idCard",vo.getIdCard()).navigation();
                    }
                });
            }
            View lineView=holder.getChildView(R.id.line);
            // The divider is hidden only on the last row. For example, with two payees the item
            // count is 3, so row 2 hides its divider while rows 0 and 1 show theirs.
            if(position==itemManager.getItemCount()-1){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void initPresenter() {
        // mPresenter must be set before initView runs, because initView calls getPayeeList on it.
        mPresenter=new DriverPresenter();
        mPresenter.attachView(this,this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.sign_agreement);

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.context);
        rcView.setLayoutManager(layoutManager);
        // The adapter reads directly from itemManager, so later additions only need
        // notifyDataSetChanged to appear.
        adapter = new ItemAdapter(activity, itemManager);
        rcView.setAdapter(adapter);

        // The binder is registered for item_agreement, the one layout used by both driver and
        // payee rows.
        itemManager.addItem(R.layout.item_agreement, getResources().getString(R.string.driver_consent_form)).addOnBind(R.layout.item_agreement, itemBinder);
        adapter.notifyDataSetChanged();

        //获取收款人列表
        mPresenter.getPayeeList();
    }

    //所属收款人回调
    @Override
    public void getPayListSuccess(ArrayList<PayeeVo> vos) {
        // A null or empty payee list leaves the driver row as the only item.
        if (vos != null && vos.size() > 0) {
            itemManager.addItems(R.layout.item_agreement, vos).addOnBind(R.layout.item_agreement, itemBinder);
            adapter.notifyDataSetChanged();
        }
    }
}
