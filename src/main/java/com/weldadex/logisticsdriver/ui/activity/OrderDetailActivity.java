/*
 * Shows one waybill's details, read-only. initView sets up two non-scrolling two-column photo
 * grids and shows the waybill id taken from the route extra. It then asks DriverOrderPresenter for
 * the order detail and, when a flag is set, for the sign detail. The order data arrives through
 * getOrderDetailSuccess, which fills the text views, hides a row depending on the goods unit, and
 * appends loading and unload photos to the item lists behind the two adapters. showSign stores the
 * agreement URL and reveals the agreement row, and onAgreementClick routes that URL to the
 * agreement screen. waybillId must be injected before initView runs.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.DriverOrderPresenter;
import com.weldadex.logisticsdriver.view.OrderDetailSignView;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.List;

/**
 * Registered under this route path, so an ARouter navigation to it with a "waybillId" string extra
 * opens this screen for that waybill.
 */
@Route(path = "/logis_app/OrderDetailActivity")
public class OrderDetailActivity extends MBaseActivity<DriverOrderPresenter> implements OrderDetailSignView {
    @BindView(R.id.tv_city_start)
    TextView tvCityStart;
    @BindView(R.id.tv_area_start)
    TextView tvAreaStart;
    @BindView(R.id.tv_city_end)
    TextView tvCityEnd;
    @BindView(R.id.tv_area_end)
    TextView tvAreaEnd;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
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
    @BindView(R.id.tv_loading_price)
    TextView tvLodingPrice;
    @BindView(R.id.tv_upload_price)
    TextView tvUploadPrice;
    @BindView(R.id.tv_plate_num)
    TextView tvPlateNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_loading)
    TextView tvLoading; // 装货量
    @BindView(R.id.tv_upload)
    TextView tvUpload; // 卸货量
    @BindView(R.id.tv_rational_damage)
    TextView tvRationalDamage;  // 合理损耗
    @BindView(R.id.tv_real_cargo)
    TextView tvRealCargo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_accept_result)
    TextView tvAcceptResult;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_settle_num)
    TextView tvSettleNum; // 实际结算金额
    @BindView(R.id.rc_view_loading)
    EmptyRecyclerView rcViewLoading;
    @BindView(R.id.rc_view_unload)
    EmptyRecyclerView rcViewUnload;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId; // 运单号
    @BindView(R.id.rl_rational_cargo)
    RelativeLayout rlRationalCargo;
    @BindView(R.id.rl_trans_agreement)
    RelativeLayout rlTransAgreement;
    /**
     * Left package-private so the ARouter injector class in this package can assign it; initView
     * reads it, so it must be injected before that runs, and it stays null if the extra was
     * absent.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * Each adapter wraps one of the item lists below; getOrderDetailSuccess appends photo items to
     * those same list objects and then notifies the adapter, without clearing the lists first.
     */
    private ItemAdapter loadingAdapter;
    private ItemAdapter unloadAdapter;
    private ItemEntityList loadingItems = new ItemEntityList();
    private ItemEntityList unloadItems = new ItemEntityList();
    /**
     * Null until showSign receives a non-empty URL; onAgreementClick passes whatever it holds,
     * null included, to the agreement route.
     */
    private String pdfUrl;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // The layout must contain every id bound by OrderDetailActivity_ViewBinding, or binding
        // fails.
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
        // The activity is passed as both arguments, so the presenter's results come back to the
        // OrderDetailSignView callbacks implemented here.
        mPresenter = new DriverOrderPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.driver_user_order_info);
        // Two columns with vertical scrolling turned off, so the photos lie two per row inside the
        // page; three photos, for example, take two rows.
        GridLayoutManager loadingGridLayoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewLoading.setLayoutManager(loadingGridLayoutManager);
        // The adapter is built over loadingItems while that list is still empty; the detail
        // callback fills it later.
        loadingAdapter = new ItemAdapter(activity, loadingItems);
        rcViewLoading.setAdapter(loadingAdapter);
        GridLayoutManager unloadGridLayoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewUnload.setLayoutManager(unloadGridLayoutManager);
        unloadAdapter = new ItemAdapter(activity, unloadItems);
        rcViewUnload.setAdapter(unloadAdapter);
        // The waybill id is shown at once from the route extra, before the detail request returns,
        // and the same id is sent with that request.
        tvOrderId.setVisibility(View.VISIBLE);
        tvOrderId.setText(waybillId);
        mPresenter.getOrderDetail(waybillId);
        // The fully qualified name is needed because App here already refers to the base App;
        // without this flag, no sign detail is requested from this screen.
        if (com.weldadex.logisticsdriver.app.App.enabled) {
            mPresenter.getDriverSignDetail();
        }
    }

    /**
     * 初始化订单数据
     */
    @Override
    public void getOrderDetailSuccess(OrderListDetailVo orderInfo) {
        // Only city names are shown; the area views are hidden rather than filled.
        tvCityStart.setText(orderInfo.getStartCityName());
        tvAreaStart.setVisibility(View.GONE);
        tvCityEnd.setText(orderInfo.getEndCityName());
        tvAreaEnd.setVisibility(View.GONE);
        // Status values 0 to 6 each select one string resource; any other value leaves tvStatus
        // with the text it already had.
        if (orderInfo.getStatus() == 0) {
            tvStatus.setText(getString(R.string.driver_order_status));
        } else if (orderInfo.getStatus() == 1) {
            tvStatus.setText(getString(R.string.driver_order_to_loading));
        } else if (orderInfo.getStatus() == 2) {
            tvStatus.setText(getString(R.string.driver_user_loading));
        } else if (orderInfo.getStatus() == 3) {
            tvStatus.setText(getString(R.string.driver_user_loaded));
        } else if (orderInfo.getStatus() == 4) {
            tvStatus.setText(getString(R.string.driver_user_unload));
        } else if (orderInfo.getStatus() == 5) {
            tvStatus.setText(getString(R.string.driver_user_unloaded));
        } else if (orderInfo.getStatus() == 6) {
            tvStatus.setText(getString(R.string.driver_user_receipted));
        }
        // The creation time is what fills the update-time view.
        tvUpdateTime.setText(orderInfo.getCreateTime());
        // A null or empty sender name falls back to the no-data text; the phone is set as it is,
        // with no fallback.
        tvSendName.setText(TextUtils.isEmpty(orderInfo.getDeliveryUser()) ? App.instance.getString(R.string.driver_no_data) : orderInfo.getDeliveryUser());
        tvSendPhone.setText(orderInfo.getDeliveryMobile());
        String sendAddress;
        // The no-data text replaces the address only when both parts are null or empty, filling
        // the first slot of the two-argument format and putting "" in the second; if either part
        // has text, both parts are passed unchanged.
        if (TextUtils.isEmpty(orderInfo.getStartAddress()) && TextUtils.isEmpty(orderInfo.getStartAddressDetail())) {
            sendAddress = String.format(getResources().getString(R.string.driver_plus_address), getResources().getString(R.string.driver_no_data), "");
        } else {
            sendAddress = String.format(getResources().getString(R.string.driver_plus_address), orderInfo.getStartAddress(), orderInfo.getStartAddressDetail());
        }
        tvSendAddress.setText(sendAddress);
        tvRecName.setText(TextUtils.isEmpty(orderInfo.getReceiptUser()) ? App.instance.getString(R.string.driver_no_data) : orderInfo.getReceiptUser());
        tvRecPhone.setText(orderInfo.getReceiptMobile());
        String recAddress;
        // Same rule as the sender address, applied to the end address parts.
        if (TextUtils.isEmpty(orderInfo.getEndAddress()) && TextUtils.isEmpty(orderInfo.getEndAddressDetail())) {
            recAddress = String.format(getResources().getString(R.string.driver_plus_address), getResources().getString(R.string.driver_no_data), "");
        } else {
            recAddress = String.format(getResources().getString(R.string.driver_plus_address), orderInfo.getEndAddress(), orderInfo.getEndAddressDetail());
        }
        tvRecAddress.setText(recAddress);
        tvLodingPrice.setText(UnitUtil.getPriceUnit(orderInfo.getLoadingPrice()));
        tvUploadPrice.setText(UnitUtil.getPriceUnit(orderInfo.getUnloadingPrice()));
        // The plate is set only when a truck object is present, though the number itself is read
        // from orderInfo; otherwise the view keeps its layout text.
        if (orderInfo.getTruck() != null) {
            tvPlateNum.setText(orderInfo.getTruckNo());
        }
        if (orderInfo.getDriver() != null) {
            tvDriver.setText(orderInfo.getDriver().getRealName());
        }
        tvGoodsName.setText(orderInfo.getGoodsName());
        // This one unit code feeds every amount, damage and price label below.
        String goodsUnit = orderInfo.getGoodsUnit();
        // 只有单位为 "01" 时才显示合理损耗
        if ("01".equals(goodsUnit)) {

        } else {
            // Any unit other than "01", null included, hides the row; with "01" the row keeps the
            // visibility it has in the layout.
            rlRationalCargo.setVisibility(View.GONE);
        }
        // Null amounts show the no-data text instead of going through UnitUtil.
        if (orderInfo.getLoadingAmount() != null) {
            tvLoading.setText(UnitUtil.getGoodsWithUnit(orderInfo.getLoadingAmount(), goodsUnit));
        } else {
            tvLoading.setText(App.instance.getString(R.string.driver_no_data));
        }
        if (orderInfo.getUnloadAmount() != null) {
            tvUpload.setText(UnitUtil.getGoodsWithUnit(orderInfo.getUnloadAmount(), goodsUnit));
        } else {
            tvUpload.setText(App.instance.getString(R.string.driver_no_data));
        }
        if (orderInfo.getCargo() != null) {
            // The cargo unit string is parsed as an integer here; a null or non-numeric value is
            // passed on as null, as for the real cargo below.
            tvRationalDamage.setText(UnitUtil.getDamageUnit(orderInfo.getCargo(), goodsUnit, parseCargoUnit(orderInfo.getCargoUnit())));
        } else {
            tvRationalDamage.setText(App.instance.getString(R.string.driver_no_data));
        }
        if (orderInfo.getRealCargo() != null) {
            // Unlike the rational damage above, the real cargo always passes null as the cargo
            // unit.
            tvRealCargo.setText(UnitUtil.getDamageUnit(orderInfo.getRealCargo(), goodsUnit, null));
        } else {
            tvRealCargo.setText(App.instance.getString(R.string.driver_no_data));
        }
        // Joined as the formatted price, then "/", then the unit label derived from the same
        // goodsUnit.
        tvPrice.setText(UnitUtil.getPriceUnit(orderInfo.getPrice()) + "/" + UnitUtil.getGoodsUnit(goodsUnit));
        // Any status up to 2, negative values included, shows the loading text; 3 and above,
        // including values past 6, shows the loaded text.
        if (orderInfo.getStatus() <= 2) {
            tvAcceptResult.setText(getResources().getString(R.string.driver_user_loading));
        } else {
            tvAcceptResult.setText(getResources().getString(R.string.driver_user_loaded));
        }
        tvRemark.setText(orderInfo.getDeliveryRemark());
        // When there are no loading photos, a single item with an empty path is added so the grid
        // still shows one tile; its click does nothing because the path is empty.
        OrderListDetailVo.LoadingPhoto loadingPhoto = new OrderListDetailVo.LoadingPhoto();
        loadingPhoto.setPath("");
        ItemEntityList loadingphoto = orderInfo.getLoadingPhotos() == null || orderInfo.getLoadingPhotos().size() == 0 ?
                loadingItems.addItem(R.layout.item_order_upload, loadingPhoto) :
                loadingItems.addItems(R.layout.item_order_upload, orderInfo.getLoadingPhotos());
        // The bind listener is registered on the list that addItem or addItems returned, under the
        // same layout id as the items.
        loadingphoto.addOnBind(R.layout.item_order_upload, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads) {
                OrderListDetailVo.LoadingPhoto loading = (OrderListDetailVo.LoadingPhoto) data;
                // Each tile loads its photo path with R.mipmap.default_car as the default image
                // argument.
                ImageLoadUtil.load(loading.getPath(), (ImageView) holder.getChildView(R.id.img_photo), R.mipmap.default_car);
                holder.getChildView(R.id.img_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a non-empty path opens the full photo popup, which keeps the
                        // placeholder tile inert.
                        if (!TextUtils.isEmpty(loading.getPath())) {
                            new PopUtils().showPhotoPop(activity, loading.getPath());
                        }
                    }
                });
                holder.setText(R.id.tv_name, getResources().getString(R.string.driver_photo_loading));
                // The delete icon of the shared item layout is hidden because this screen only
                // views photos.
                holder.getChildView(R.id.img_delete).setVisibility(View.GONE);
            }
        });
        // Notifying after both the items and the listener are added makes the grid redraw with
        // them.
        loadingAdapter.notifyDataSetChanged();
        OrderListDetailVo.UnloadPhoto unloadPhoto = new OrderListDetailVo.UnloadPhoto();
        unloadPhoto.setPath("");
        // Unload photos follow the same placeholder, bind and notify steps as the loading photos,
        // with the unload label.
        ItemEntityList unloadphotos = orderInfo.getUnloadPhotos() == null || orderInfo.getUnloadPhotos().size() == 0 ?
                unloadItems.addItem(R.layout.item_order_upload, unloadPhoto) :
                unloadItems.addItems(R.layout.item_order_upload, orderInfo.getUnloadPhotos());
        unloadphotos.addOnBind(R.layout.item_order_upload, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads) {
                OrderListDetailVo.UnloadPhoto unload = (OrderListDetailVo.UnloadPhoto) data;
                ImageLoadUtil.load(unload.getPath(), (ImageView) holder.getChildView(R.id.img_photo), R.mipmap.default_car);
                holder.getChildView(R.id.img_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(unload.getPath())) {
                            new PopUtils().showPhotoPop(activity, unload.getPath());
                        }
                    }
                });
                holder.setText(R.id.tv_name, getResources().getString(R.string.driver_photo_unload));
                holder.getChildView(R.id.img_delete).setVisibility(View.GONE);
            }

        });
        unloadAdapter.notifyDataSetChanged();
        // A null settled total shows the no-data text.
        if (orderInfo.getRealTotalPrice() != null) {
            tvSettleNum.setText(UnitUtil.getPriceUnit(orderInfo.getRealTotalPrice()));
        } else {
            tvSettleNum.setText(App.instance.getString(R.string.driver_no_data));
        }
    }

    /**
     * 点击运输协议
     */
    @OnClick(R.id.tv_agreement)
    public void onAgreementClick(View view) {
        // pdfUrl is null here if showSign never received a non-empty URL.
        ARouter.getInstance().build("/logis_app/TransAgreementActivity")
                .withString("pdfUrl", pdfUrl)
                .navigation();
    }

    /**
     * 显示运输协议按钮
     */
    @Override
    public void showSign(String url) {
        // A null or empty URL is ignored, leaving pdfUrl and the row as they were; a later
        // non-empty URL replaces the stored one.
        if (!TextUtils.isEmpty(url)) {
            pdfUrl = url;
            rlTransAgreement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException for null as well, so null, "3.5" or " 3" all
     * become null, while "3" becomes 3.
     */
    private static Integer parseCargoUnit(String cargoUnit) {
        try {
            return Integer.valueOf(cargoUnit);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Nothing is loaded here; both requests start in initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
