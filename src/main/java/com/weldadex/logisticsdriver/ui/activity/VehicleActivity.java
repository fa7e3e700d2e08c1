/*
 * Lists the driver's vehicles with pull-to-refresh and an add row at the end. Each refresh calls
 * VehiclePresenter3.getVehicleList. Success or failure then rebuilds the shared items list,
 * appends the add row and ends the refresh animation. Vehicle rows open AddVehicleActivity in
 * detail or modify mode, or ask through a dialog before deleting. Add and modify return with
 * REQUEST_CODE_VEHICLE, and a RESULT_OK result or a successful delete triggers a new refresh.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.VehiclePresenter3;
import com.weldadex.logisticsdriver.view.VehicleListView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.VehicleVo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/logis_app/VehicleActivity") public class VehicleActivity
    extends MBaseActivity<VehiclePresenter3> implements VehicleListView, OnRefreshListener {
  @BindView(R.id.rc_cars) EmptyRecyclerView rcCars;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;

  /**
   * Backs the adapter. Each response clears it before refilling, so rows do not pile up across
   * refreshes.
   */
  private ItemEntityList items = new ItemEntityList();
  private ItemAdapter adapter;

  @Override public void initPresenter() {
    mPresenter = new VehiclePresenter3();
    mPresenter.attachView(this, this);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
    rcCars.setLayoutManager(linearLayoutManager);
    adapter = new ItemAdapter(activity, items);
    rcCars.setAdapter(adapter);
    // Load-more is off, so each refresh replaces the whole list with one getVehicleList result.
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(this);
    // autoRefresh invokes onRefresh, which starts the first load.
    refreshLayout.autoRefresh();

    // The add row is placed right away so it shows before the first response arrives.
    addAddButton();
  }

  @Override protected void initData(Bundle savedInstanceState) {

  }

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_vehicle;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Refreshes only when the add or modify screen, launched with this request code, returns
    // RESULT_OK. Detail screens are opened without a request code and never cause a refresh.
    if (requestCode == AppConstants.REQUEST_CODE_VEHICLE && resultCode == RESULT_OK) {
      refreshLayout.autoRefresh();
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mPresenter.getVehicleList();
  }

  @Override public void getVehicleSuccess(VehicleVo vehicleVo) {
    // The empty view is attached only once a response has arrived.
    rcCars.setEmptyView(llEmpty);
    // Posts the raw response, which may be null, on EventBus under code 8194 before the list is
    // rebuilt.
    EventBus.getDefault().post(new app.event.MessageTypeEvent<>(8194, vehicleVo));
    items.clear();
    // A null response, a null list or a list of size 0 all skip the vehicle rows, leaving only the
    // add row.
    if (vehicleVo != null && vehicleVo.getList() != null && vehicleVo.getList().size() > 0) {
      items.addItems(R.layout.item_vehicle, vehicleVo.getList())
          .addOnBind(R.layout.item_vehicle, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> onBindItems) {
              VehicleVo.ListBean bean = (VehicleVo.ListBean) item;
              holder.setText(R.id.tv_code, bean.getTruckNo());
              holder.setText(R.id.tv_status, bean.getAuditStatusName());

              TextView tvEdit = (TextView) holder.getChildView(R.id.tv_edit);
              // The edit button shows only for audit status 3. Statuses 3 and 1 colour the status
              // text with color_c71010; every other status uses color_36b310.
              if (bean.getAuditStatus() == 3) {
                tvEdit.setVisibility(View.VISIBLE);
              } else {
                tvEdit.setVisibility(View.GONE);
              }
              TextView tvStatus = (TextView) holder.getChildView(R.id.tv_status);
              if (bean.getAuditStatus() == 3 || bean.getAuditStatus() == 1) {
                tvStatus.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, com.baidu.ocr.ui.R.color.color_c71010));
              } else {
                tvStatus.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, com.baidu.ocr.ui.R.color.color_36b310));
              }

              // Shows the vehicle type name, then a slash, then the dead weight formatted by
              // UnitUtil.getGoodsWithUnit.
              holder.setText(R.id.tv_info, bean.getVehicleTypeName() + "/" + UnitUtil
                  .getGoodsWithUnit(bean.getDeadWeight(), "01"));

              // tv_goods and tv_detail open the same read-only detail route without a request
              // code, so coming back does not refresh the list.
              holder.getChildView(R.id.tv_goods).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  ARouter.getInstance()
                      .build("/logis_app/AddVehicleActivity")
                      .withString("type", "detail")
                      .withString("truckId", bean.getTruckId())
                      .navigation(activity);
                }
              });
              holder.getChildView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  ARouter.getInstance()
                      .build("/logis_app/AddVehicleActivity")
                      .withString("type", "detail")
                      .withString("truckId", bean.getTruckId())
                      .navigation(activity);
                }
              });
              // Edit opens modify mode with REQUEST_CODE_VEHICLE, so a save there reaches
              // onActivityResult and reloads the list.
              holder.getChildView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  ARouter.getInstance()
                      .build("/logis_app/AddVehicleActivity")
                      .withString("type", "modify")
                      .withString("truckId", bean.getTruckId())
                      .navigation(activity, AppConstants.REQUEST_CODE_VEHICLE);
                }
              });
              holder.getChildView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  // The dialog is built on the activity ActivityTracker reports as foreground, not
                  // directly on this one.
                  CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                  builder.setTitle(App.instance.getResources().getString(R.string.string_amp))
                      .setMessage(R.string.string_409)
                      .setLineShow(true)
                      .setPositive(App.instance.getResources().getString(R.string.string_303),
                          (dialog, which) -> {
                        dialog.dismiss();
                        // The delete request is sent only when the session holds a login with a
                        // driver. Otherwise the dialog closes and nothing else happens.
                        if (SessionManager.getInstance().getLoginVo() != null && SessionManager.getInstance()
                            .getLoginVo().getDriver() != null) {
                          mPresenter.delVehicle(bean.getTruckId(),
                              SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
                        }
                      })
                      .setNegative(App.instance.getResources().getString(R.string.string_cancel),
                          (dialog, which) -> {
                        dialog.dismiss();
                      });
                  Dialog dialog = builder.create();
                  dialog.setCanceledOnTouchOutside(true);
                  dialog.setCancelable(true);
                  dialog.show();
                }
              });
            }
          });
    }
    // Appending the add row after the vehicle rows keeps it last. addAddButton also notifies the
    // adapter, which is the only notify on this path.
    addAddButton();
    // The refresh is marked finished and successful even when no vehicles came back.
    refreshLayout.finishRefresh(true);
  }

  /**
   * On failure, earlier rows are dropped and only the add row remains, so no stale vehicles stay
   * on screen.
   */
  @Override public void getVehicleFailure() {
    rcCars.setEmptyView(llEmpty);
    items.clear();
    addAddButton();
    refreshLayout.finishRefresh(true);
  }

  @Override public void delSuccess() {
    // A successful delete reloads the list through the refresh listener.
    refreshLayout.autoRefresh();
  }

  /**
   * Appends one add row with an empty string as its item. Calling it again without clearing items
   * would add a second add row, so both response handlers clear the list first.
   */
  private void addAddButton() {
    items.addItem(R.layout.item_vehicle_add, "")
        .addOnBind(R.layout.item_vehicle_add, new OnBindListener() {
          @Override
          public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> onBindItems) {
            holder.getChildView(R.id.llAdd).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                ARouter.getInstance()
                    .build("/logis_app/AddVehicleActivity")
                    .navigation(activity, AppConstants.REQUEST_CODE_VEHICLE);
              }
            });
          }
        });
    // Redraws every row, since both the vehicle rows and the add row may have changed.
    adapter.notifyDataSetChanged();
  }
}
