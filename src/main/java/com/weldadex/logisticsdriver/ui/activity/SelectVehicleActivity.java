/*
 * Lets the driver pick one vehicle from a list and returns it to the caller. initView sets up the
 * RecyclerView and asks VehiclePresenter2 for vehicles. The presenter answers through
 * getVehicleSuccess, which preselects the vehicle whose plate matches the vehicleNo extra and
 * fills the item list. A row tap changes selectedVehicle and rebinds every row, so only the
 * matching row looks selected. onConfirmClick returns selectedVehicle in the result intent, and
 * that field is the state the list, the tap handler and the confirm button share.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.VehiclePresenter2;
import com.weldadex.logisticsdriver.view.VehicleView;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.List;

@Route(path = "/logis_app/SelectVehicleActivity")
public class SelectVehicleActivity extends MBaseActivity<VehiclePresenter2> implements VehicleView {


    @BindView(R.id.rcVehicles)
    EmptyRecyclerView rcVehicles;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;


    /**
     * The adapter is built over this list in initView, and getVehicleSuccess later adds to it and
     * then notifies the adapter.
     */
    private ItemEntityList vehicleItems = new ItemEntityList();
    private ItemAdapter vehicleAdapter;

    @Autowired(name = "vehicle")
    String vehicleNo;
    /**
     * Stays null until the preselection in getVehicleSuccess or a row tap sets it; confirm refuses
     * to finish while it is null.
     */
    private VehicleVo.ListBean selectedVehicle;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_vehicle;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The list is fully set up before getVehicleList runs because the presenter's callback
        // uses vehicleAdapter, which would still be null if the request came first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
        rcVehicles.setLayoutManager(linearLayoutManager);
        rcVehicles.setEmptyView(llEmpty);
        vehicleAdapter = new ItemAdapter(activity, vehicleItems);
        rcVehicles.setAdapter(vehicleAdapter);
        mPresenter.getVehicleList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(View view) {
        // Confirm without a selection shows a hint and keeps the screen open; there is no default
        // vehicle.
        if (selectedVehicle == null) {
            showToast(R.string.select_vehicle_first);
            return;
        }
        Intent intent = new Intent();
        // Only this path sets RESULT_OK with the chosen ListBean under selListBean; leaving the
        // screen any other way sets no result here.
        intent.putExtra("selListBean", selectedVehicle);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void initPresenter() {
        mPresenter = new VehiclePresenter2();
        ((VehiclePresenter2) mPresenter).attachView(this, this);
    }

    @Override
    public void getVehicleSuccess(VehicleVo vehicleVo) {
        // A null response, a null list or an empty list returns without touching vehicleItems, so
        // no rows are added and selectedVehicle keeps its previous value.
        if (vehicleVo == null || vehicleVo.getList() == null || vehicleVo.getList().size() <= 0) {
            return;
        }
        List<VehicleVo.ListBean> vehicleList = vehicleVo.getList();
        // Matches the vehicle extra against truckNo and has no break, so among duplicates the last
        // match wins. For example, vehicleNo A1 with plates [A1, B2, A1] selects the third entry.
        // A null vehicleNo matches nothing.
        for (VehicleVo.ListBean listBean : vehicleList) {
            if (vehicleNo != null && vehicleNo.equals(listBean.getTruckNo())) {
                selectedVehicle = listBean;
            }
        }
        // Each bind reads selectedVehicle at that moment, which is why rebinding all rows is
        // enough to move the highlight.
        vehicleItems.addItems(R.layout.item_select_vehicle, vehicleList)
                .addOnBind(R.layout.item_select_vehicle, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder holder, Object bean, int indexInAll, List<Object> payloads) {
                        VehicleVo.ListBean vehicle = (VehicleVo.ListBean) bean;
                        //车牌号
                        holder.setText(R.id.tvPlateNum, vehicle.getTruckNo());
                        //审核状态
                        holder.setText(R.id.tvStatus, vehicle.getAuditStatusName());
                        TextView tvAuditStatus = ((TextView) holder.getChildView(R.id.tvStatus));
                        // Audit status 1 or 3 colours the status text color_c71010, and any other
                        // value uses color_36b310.
                        if (vehicle.getAuditStatus() == 3 || vehicle.getAuditStatus() == 1) {
                            tvAuditStatus.setTextColor(ContextCompat.getColor(activity,
                                    R.color.color_c71010));
                        } else {
                            tvAuditStatus.setTextColor(ContextCompat.getColor(activity,
                                    R.color.color_36b310));
                        }
                        RelativeLayout rlVehicle = (RelativeLayout) holder.getChildView(R.id.rlVehicle);
                        ImageView ivIconSel = (ImageView) holder.getChildView(R.id.ivIconSel);
                        // Highlighting compares truckId while the preselection matched truckNo. If
                        // either id is null, no row is highlighted, even though selectedVehicle is
                        // set and confirm would still return it.
                        if (selectedVehicle != null && selectedVehicle.getTruckId() != null && vehicle.getTruckId() != null && selectedVehicle.getTruckId().equals(vehicle.getTruckId())) {
                            ivIconSel.setImageResource(R.mipmap.ic_vehicle_selected);
                            rlVehicle.setBackground(ContextCompat.getDrawable(activity,
                                    R.drawable.bg_vehicle_item_selected));
                        } else {
                            ivIconSel.setImageResource(R.mipmap.ic_vehicle_unselected);
                            rlVehicle.setBackground(ContextCompat.getDrawable(activity,
                                    R.drawable.bg_vehicle_item_normal));
                        }
                        //车辆类型
                        holder.setText(R.id.tvType, vehicle.getVehicleTypeName() + "/" + UnitUtil.getGoodsWithUnit(vehicle.getDeadWeight(), "01"));


                        // A fresh listener is set on every bind and captures that row's vehicle,
                        // so tapping a recycled row selects the vehicle last bound to it.
                        holder.getChildView(R.id.llCar).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedVehicle = vehicle;
                                // A full rebind updates both the old and the new selected row;
                                // notifying only the tapped item would leave the previous
                                // highlight in place.
                                vehicleAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
        // Needed so the rows added above, with any preselected highlight, are drawn.
        vehicleAdapter.notifyDataSetChanged();


    }
}
