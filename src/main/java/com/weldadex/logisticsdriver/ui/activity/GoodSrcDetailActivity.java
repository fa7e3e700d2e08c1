/*
 * Shows a goods source passed in through routing, loads its full details through a presenter, and
 * lets the driver open an order screen for it. initView registers with EventBus and, when the
 * routed goodVo carries goods, requests details by goodsId. getGoodsSuccess, a GoodDetailView
 * callback, fills the route, contact, address, unit and price views from the returned bean.
 * Tapping tvConfirm requests order details by the routed goodVo's orderId, and getDetailSuccess
 * routes to RecOrderActivity with the result. An EventBus MessageTypeEvent of type 8193 closes the
 * screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.GoodSrcDetailPresenter;
import com.weldadex.logisticsdriver.view.GoodDetailView;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.valsavan.base.app.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventMessage;
import app.event.MessageTypeEvent;

@Route(path = "/logis_app/GoodSrcDetailActivity")
public class GoodSrcDetailActivity extends MBaseActivity<GoodSrcDetailPresenter> implements GoodDetailView {
    /**
     * Filled from the route extra named goodVo when ARouter injection runs; it can still be null,
     * so initView and onRecOrderClick both check it before use.
     */
    @Autowired(name = "goodVo")
    GoodVo.ListBean goodVo;

    @BindView(R.id.tv_city_start)
    TextView tvCityStart;
    @BindView(R.id.tv_area_start)
    TextView tvAreaStart;
    @BindView(R.id.tv_city_end)
    TextView tvCityEnd;
    @BindView(R.id.tv_area_end)
    TextView tvAreaEnd;

    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.rl_conversion_rate)
    RelativeLayout rlConversionRate;
    @BindView(R.id.tv_conversion_rate)
    TextView tvConversionRate;
    @BindView(R.id.rl_goods_price)
    RelativeLayout rlGoodsPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_cargo)
    TextView tvCargo;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    //提货价
    @BindView(R.id.tv_load_price)
    TextView tvLoadPrice;
    //送货价
    @BindView(R.id.tv_un_load_price)
    TextView tvUnLoadPrice;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;

    @BindView(R.id.tv_rec_name)
    TextView tvRecName;
    @BindView(R.id.tv_rec_phone)
    TextView tvRecPhone;
    @BindView(R.id.tv_rec_address)
    TextView tvRecAddress;

    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.rl_rational_cargo)
    RelativeLayout rlRationalCargo;

    @Override
    public void initPresenter() {
        mPresenter = new GoodSrcDetailPresenter();
        // The activity is passed as both arguments of attachView; initView and onRecOrderClick
        // call mPresenter, so it must be set before they run.
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_good_src_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive posted EventMessage objects on the main
        // thread.
        EventBus.getDefault().register(this);
        setTitle(R.string.title_sgoodsrc_detail);
        // With no goodVo or no goods inside it, no request is made and the detail views keep their
        // layout defaults.
        if (goodVo != null && goodVo.getGoods() != null) {
            GoodVo.ListBean.GoodsBean goods = goodVo.getGoods();
            mPresenter.getGoodsDetail(goods.getGoodsId());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getGoodsSuccess(GoodVo.ListBean bean) {
        // A null bean or null goods skips all field filling, but tvStatus below is still set.
        if (bean != null && bean.getGoods() != null) {
            GoodVo.ListBean.GoodsBean goods = bean.getGoods();
            tvCityStart.setText(goods.getStartCityName());
            // Only city names are shown; both area views are hidden on every successful load.
            tvAreaStart.setVisibility(View.GONE);
            tvCityEnd.setText(goods.getEndCityName());
            tvAreaEnd.setVisibility(View.GONE);
            tvUpdateTime.setText(goods.getPublishTime());
            // A null or empty delivery user falls back to the empty_text placeholder; the phone
            // below is set without any fallback.
            tvSendName.setText(TextUtils.isEmpty(goods.getDeliveryUser())?App.instance.getString(R.string.empty_text):goods.getDeliveryUser());
            tvSendPhone.setText(goods.getDeliveryMobile());
            String sendAddress;
            // The placeholder is used only when both address parts are empty; if just one is
            // empty, both values go into the start_plase_info format unchanged.
            if (TextUtils.isEmpty(goods.getStartAddress()) && TextUtils.isEmpty(goods.getStartAddressDetail())) {
                 sendAddress=String.format(getResources().getString(R.string.start_plase_info),getResources().getString(R.string.empty_text),"");
            } else {
                sendAddress=String.format(getResources().getString(R.string.start_plase_info),goods.getStartAddress(),goods.getStartAddressDetail());
            }
            tvSendAddress.setText(sendAddress);

            tvRecName.setText(TextUtils.isEmpty(goods.getReceiptUser())?App.instance.getString(R.string.empty_text):goods.getReceiptUser());
            tvRecPhone.setText(goods.getReceiptMobile());

            String recAddress;
            if (TextUtils.isEmpty(goods.getEndAddress()) && TextUtils.isEmpty(goods.getEndAddressDetail())) {
                // The receiver address reuses the same start_plase_info format and the same
                // both-empty rule as the sender address.
                recAddress=String.format(getResources().getString(R.string.start_plase_info),getResources().getString(R.string.empty_text),"");
            } else {
                recAddress=String.format(getResources().getString(R.string.start_plase_info),goods.getEndAddress(),goods.getEndAddressDetail());
            }
            tvRecAddress.setText(recAddress);

            tvGoodName.setText(goods.getGoodsName());
            String goodsUnit = goods.getGoodsUnit();

            // Unit "01" shows the rational cargo and goods price rows and hides the conversion
            // rate row; any other value, null included, does the reverse.
            if ("01".equals(goodsUnit)) {
                rlRationalCargo.setVisibility(View.VISIBLE);
                rlConversionRate.setVisibility(View.GONE);
                rlGoodsPrice.setVisibility(View.VISIBLE);
            } else {
                rlRationalCargo.setVisibility(View.GONE);
                rlConversionRate.setVisibility(View.VISIBLE);
                rlGoodsPrice.setVisibility(View.GONE);
            }
            // The conversion rate text is set even when its row was hidden above, so switching
            // visibility later needs no reload.
            if (goods.getConversionRate() != null) {
                tvConversionRate.setText(UnitUtil.getWeightFormat(goods.getConversionRate().toString()));
            } else {
                tvConversionRate.setText(App.instance.getString(R.string.empty_text));

            }

            if (goods.getGoodsUnitPrice() != null) {
                //货源单价单位
                tvGoodsPrice.setText(UnitUtil.getPriceUnit(goods.getGoodsUnitPrice()) + "/" + UnitUtil.getGoodsUnit(goodsUnit));
            } else {
                tvGoodsPrice.setText(App.instance.getString(R.string.empty_text));

            }
            if (goods.getCargo() != null) {
                //货物数量
                tvCargo.setText(UnitUtil.getDamageUnit(goods.getCargo(), goodsUnit, goods.getCargoUnit()));
            } else {
                tvCargo.setText(App.instance.getString(R.string.empty_text));

            }
            //期望价格
            tvPrice.setText(UnitUtil.getPriceUnit(goods.getPrice()) + "/" + UnitUtil.getGoodsUnit(goodsUnit));
            //提货费
            tvLoadPrice.setText(UnitUtil.getPriceUnit(goods.getLoadingPrice()));
            //送货费
            tvUnLoadPrice.setText(UnitUtil.getPriceUnit(goods.getUnloadingPrice()));
        }
        // Runs whether or not the bean held goods, so the status label is always set after a load.
        tvStatus.setText(getString(R.string.title_gooddetail));
    }

    @Override
    public void getDetailSuccess(OrderDetailVo orderDetailVo) {
        // The order details travel to RecOrderActivity as a Parcelable extra named orderDetailVo.
        ARouter.getInstance().build("/logis_app/RecOrderActivity")
                .withParcelable("orderDetailVo", orderDetailVo)
                .navigation();
    }

    @OnClick(R.id.tvConfirm)
    public void onRecOrderClick(View view) {
        // Without an order status or an orderId the tap does nothing; no request is sent and no
        // message is shown.
        if (goodVo != null && goodVo.getOrderStatus() != null) {
            GoodVo.ListBean.OrderStatusBean orderStatus = goodVo.getOrderStatus();
            if (orderStatus.getOrderId() != null) {
                mPresenter.getDetail(orderStatus.getOrderId());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event instanceof MessageTypeEvent) {
            // Only message type 8193 closes this screen; every other event is ignored.
            if (((MessageTypeEvent) event).getMessageType() == 8193) {
                finish();
            }
        }
    }

}
