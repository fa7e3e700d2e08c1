/*
 * Order-acceptance confirm screen. The order arrives as an intent extra and is drawn into the
 * city, address, goods, price and status views by reusing the getDetailSuccess callback. The
 * driver picks a vehicle on SelectVehicleActivity, and that result sets selectedVehicle and the
 * plate text. The confirm button sends the order and the vehicle to OrderDetailPresenter.recOrder.
 * On success the activity opens the success screen with the returned order and closes itself.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.OrderDetailPresenter;
import com.weldadex.logisticsdriver.view.OrderReceiveView;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.app.App;

/**
 * 描    述：接单确认页面
 */
@Route(path = "/logis_app/RecOrderActivity")
public class RecOrderActivity extends MBaseActivity<OrderDetailPresenter> implements OrderReceiveView {

    /**
     * Vehicle from the last successful selection; it is null until one is picked and is passed to
     * recOrder as is.
     */
    private VehicleVo.ListBean selectedVehicle;

    @Autowired(name = "orderDetailVo")
    OrderDetailVo orderDetail;
    @BindView(R.id.tv_area_start)
    TextView tvAreaStart;
    @BindView(R.id.tv_area_end)
    TextView tvAreaEnd;
    @BindView(R.id.tv_city_start)
    TextView tvCityStart;
    @BindView(R.id.tv_sender)
    TextView tvSendName;
    @BindView(R.id.tv_sender_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receiver)
    TextView tvRecName;
    @BindView(R.id.tv_receiver_terminal)
    TextView tvRecPhone;
    @BindView(R.id.tv_receive_adress)
    TextView tvRecAddress;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_city_end)
    TextView tvCityEnd;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodName;
    @BindView(R.id.tv_cargo)
    TextView tvCargo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_load_price)
    TextView tvLoadPrice;
    @BindView(R.id.tv_unload_price)
    TextView tvUnLoadPrice;
    @BindView(R.id.rl_rational_cargo)
    RelativeLayout rlRationalCargo;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_rec_order;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        // The passed-in order is rendered through the same callback the presenter uses, so no
        // request is made here.
        getDetailSuccess(orderDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_CODE_SELECT_VEHICLE that carries data is used. A
        // cancelled pick keeps the earlier vehicle and plate text.
        if (requestCode == AppConstants.REQUEST_CODE_SELECT_VEHICLE && resultCode == Activity.RESULT_OK && data != null) {
            selectedVehicle = data.getParcelableExtra("selListBean");
            tvVehicle.setText(selectedVehicle.getTruckNo());
        }
    }

    @OnClick(R.id.text_action)
    public void onConfirmClick(View view) {
        // selectedVehicle is passed as is, so it is still null here if no vehicle was picked.
        mPresenter.recOrder(orderDetail, selectedVehicle);
    }

    /**
     * Any of the three vehicle views opens the picker for a result. The current plate text,
     * trimmed, is passed as the "vehicle" extra only when it is non-empty.
     */
    @OnClick({R.id.tv_placeholder, R.id.tv_vehicle, R.id.ll_select_plate_number})
    public void onVehicleClick(View view) {
        Postcard postcard = ARouter.getInstance().build("/logis_app/SelectVehicleActivity");

        String vehicleStr = tvVehicle.getText().toString().trim();
        if (!TextUtils.isEmpty(vehicleStr)) {
            postcard.withString("vehicle", vehicleStr);
        }

        postcard.navigation(activity, AppConstants.REQUEST_CODE_SELECT_VEHICLE);
    }

    @Override
    public void getDetailSuccess(OrderDetailVo data) {
        if (data != null) {
            // Without goods, only the status line below is filled. With goods, the area views are
            // hidden and only the city names are shown.
            if (data!=null&&data.getGoods()!=null){
                OrderDetailVo.GoodsBean goods = data.getGoods();
                tvCityStart.setText(goods.getStartCityName());
                tvAreaStart.setVisibility(View.GONE);
                tvCityEnd.setText(goods.getEndCityName());
                tvAreaEnd.setVisibility(View.GONE);

                //发布时间
                tvUpdateTime.setText(goods.getPublishTime());

                //发货人
                tvSendName.setText(TextUtils.isEmpty(goods.getDeliveryUser()) ? App.instance.getString(R.string.m_driver_unknow_text) : goods.getDeliveryUser());
                tvSendPhone.setText(goods.getDeliveryMobile());
                //发货地址
                String sendAddressStr;
                // An address shows as unknown only when both the address and its detail are empty.
                // When just one part is empty, the format still receives both parts as they are.
                if (TextUtils.isEmpty(goods.getStartAddress()) && TextUtils.isEmpty(goods.getStartAddressDetail())) {
                    sendAddressStr = String.format(getResources().getString(R.string.m_driver_send_detail_address), getResources().getString(R.string.m_driver_unknow_text), "");
                } else {
                    sendAddressStr = String.format(getResources().getString(R.string.m_driver_send_detail_address), goods.getStartAddress(), goods.getStartAddressDetail());
                }
                tvSendAddress.setText(sendAddressStr);

                //收货人
                tvRecName.setText(TextUtils.isEmpty(goods.getReceiptUser()) ? App.instance.getString(R.string.m_driver_unknow_text) : goods.getReceiptUser());
                tvRecPhone.setText(goods.getReceiptMobile());
                //收货地址
                String recAddressStr;
                if (TextUtils.isEmpty(goods.getEndAddress()) && TextUtils.isEmpty(goods.getEndAddressDetail())) {
                    recAddressStr = String.format(getResources().getString(R.string.m_driver_send_detail_address), getResources().getString(R.string.m_driver_unknow_text), "");
                } else {
                    recAddressStr = String.format(getResources().getString(R.string.m_driver_send_detail_address), goods.getEndAddress(), goods.getEndAddressDetail());
                }
                tvRecAddress.setText(recAddressStr);

                //货品详情
                tvGoodName.setText(goods.getGoodsName());

                String unit = goods.getGoodsUnit();
                // The rational-cargo row is hidden for every goods unit other than "01", and
                // nothing here makes it visible again.
                if (!"01".equals(unit)) {
                    rlRationalCargo.setVisibility(View.GONE);
                }

                if (goods.getCargo() != null) {
                    // cargoUnit is parsed as an integer and formatted by UnitUtil together with
                    // the cargo and the goods unit.
                    tvCargo.setText(UnitUtil.getDamageUnit(goods.getCargo(), unit, Integer.valueOf(goods.getCargoUnit())));
                } else {
                    tvCargo.setText(App.instance.getString(R.string.m_driver_unknow_text));
                }

                // The price text is the formatted price, a slash, then the goods unit text from
                // UnitUtil.
                tvPrice.setText(UnitUtil.getPriceUnit(goods.getPrice()) + "/" + UnitUtil.getGoodsUnit(goods.getGoodsUnit()));
                tvLoadPrice.setText(UnitUtil.getPriceUnit(goods.getLoadingPrice()));
                tvUnLoadPrice.setText(UnitUtil.getPriceUnit(goods.getUnloadingPrice()));
            }


            // Status values 1 to 5 each pick one of the m_driver_remould_ strings; any other value
            // leaves tvStatus unchanged.
            int status = data.getStatus();
            if (status == 1) {
                tvStatus.setText(getString(R.string.m_driver_remould_new));
            } else if (status == 2) {
                tvStatus.setText(getString(R.string.m_driver_remould_book));
            } else if (status == 3) {
                tvStatus.setText(getString(R.string.m_driver_remould_send));
            } else if (status == 4) {
                tvStatus.setText(getString(R.string.m_driver_remould_sign));
            } else if (status == 5) {
                tvStatus.setText(getString(R.string.m_driver_remould_complete));
            }
        }
    }

    @Override
    public void recOrderSuccess(OrderListDetailVo data) {
        // The returned order goes to the success screen as "orderListDetailVo". finish then
        // removes this screen, so going back does not return to it.
        ARouter.getInstance()
                .build("/logis_app/RecOrderSuccessActivity")
                .withParcelable("orderListDetailVo", data)
                .navigation(activity);
        finish();
    }
}
