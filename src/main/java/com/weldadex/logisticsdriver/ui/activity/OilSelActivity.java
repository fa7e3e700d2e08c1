/*
 * Screen where a driver picks a fuel type, a grade and a pump gun at one station, then places an
 * order for a typed amount. initView shows the routed station, sets up three grids and asks the
 * presenter for station details. getOilStationInfoSuccess then starts the type list. Each
 * selection callback (oilTypeSel, oilNumSel) writes into orderParam and requests the next list,
 * whose success callback refills the matching grid. orderParam is the shared state built across
 * these steps, and onNextClick sends it. A one-shot location listener keeps the driver's position
 * for the navigation menu.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsdriver.R;
import com.bumptech.glide.Glide;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.OilOrderPresenter;
import com.weldadex.logisticsdriver.view.OilSelectView;
import com.weldadex.logisticsdriver.utils.MapUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.logisticsdriver.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilListVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.tencent.map.geolocation.TencentLocation;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.OnBindListener;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import app.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/OilSelActivity")
public class OilSelActivity extends MBaseActivity<OilOrderPresenter> implements OilSelectView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcViewType)
    EmptyRecyclerView rcViewType;
    @BindView(R.id.rcViewOilNum)
    EmptyRecyclerView rcViewOilNum;
    @BindView(R.id.rcViewOilGun)
    EmptyRecyclerView rcViewOilGun;
    @BindView(R.id.tvNormalPrice)
    TextView tvNormalPrice;
    @BindView(R.id.tvCurrPrice)
    TextView tvCurrPrice;
    @BindView(R.id.tvCurrOilNo)
    TextView tvCurrOilNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNavi)
    TextView tvNavi;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Each adapter wraps its own ItemEntityList. The lists are changed in place and the adapter is
     * then notified, so the list instances must never be replaced.
     */
    private ItemAdapter typeAdapter;
    private ItemAdapter numAdapter;
    private ItemAdapter gunAdapter;
    private ItemEntityList oilTypeList = new ItemEntityList();
    private ItemEntityList oilNumList = new ItemEntityList();
    private ItemEntityList oilGunList = new ItemEntityList();

    /**
     * -1 and an empty address stand until onLocationChanged fires. Until then, navigation is
     * launched with these values as the start point.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String address = "";

    /**
     * Collects station id, name and address from gasItem, the balances from station info, and the
     * type, grade and gun choices. onNextClick sends it as is, and later selections overwrite
     * earlier values.
     */
    private OilOrderParamVo orderParam = new OilOrderParamVo();

    /**
     * Filled by the generated injector from the "oilListVo" extra. When it is null, initView
     * leaves the adapters null, requests nothing and registers no location listener.
     */
    @Autowired(name = "oilListVo")
    OilListVo.ListBean gasItem;//传入加油站信息

    /**
     * Assigned only when the first station has a non-empty price list. oilTypeSel and oilNumSel
     * dereference it, so they depend on that response having arrived.
     */
    private OilStationInfo stationInfo;

    @Override
    public void initPresenter() {
        mPresenter = new OilOrderPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_oil_sel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        tvTitle.setText(getResources().getString(R.string.oil_select_title));
        // Stays disabled until a station response with at least one price arrives in
        // getOilStationInfoSuccess.
        tvNext.setEnabled(false);

        etPrice.setFilters( new InputFilter[]{new InputFilterMinMax(0, 999999.99, 2)} );
        // setFlags replaces every paint flag, so anti-aliasing is passed again next to the
        // strike-through; leaving it out would render the struck pump price without smoothing.
        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (gasItem != null) {
            tvName.setText(gasItem.getGasName());
            tvAddress.setText(gasItem.getGasAddress());
            tvNavi.setText(gasItem.getDistance());
            orderParam.setGasId(gasItem.getGasId());
            orderParam.setGasName(gasItem.getGasName());
            orderParam.setGasAddress(gasItem.getGasAddress());

            // Glide shows the loading image while fetching, the default image on a load error, and
            // the same default image as fallback when the logo URL is null.
            Glide.with(App.instance).load(gasItem.getGasLogoBig())
                    .placeholder(R.mipmap.gas_station_loading)
                    .error(R.mipmap.default_gas_station)
                    .fallback(R.mipmap.default_gas_station).into(ivPic);

            // All three grids use four columns, and each adapter is bound to its list before any
            // data arrives.
            GridLayoutManager typeManager = new GridLayoutManager(App.instance, 4);
            rcViewType.setLayoutManager(typeManager);
            typeAdapter = new ItemAdapter(activity, oilTypeList);
            rcViewType.setAdapter(typeAdapter);

            GridLayoutManager numManager = new GridLayoutManager(App.instance, 4);
            rcViewOilNum.setLayoutManager(numManager);
            numAdapter = new ItemAdapter(activity, oilNumList);
            rcViewOilNum.setAdapter(numAdapter);

            GridLayoutManager gunManager = new GridLayoutManager(App.instance, 4);
            rcViewOilGun.setLayoutManager(gunManager);
            gunAdapter = new ItemAdapter(activity, oilGunList);
            rcViewOilGun.setAdapter(gunAdapter);

            // Starts the chain; the result comes back through getOilStationInfoSuccess.
            mPresenter.getOilStationInfo(gasItem);

            LocationManager.getInstance().setLocationListener(locationListener);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void getOilStationInfoSuccess(List<OilStationInfo> list) {
        // Only the first station is used. A null or empty list, a null entry or an empty price
        // list leaves the Next button disabled and loads no types.
        if (list != null && list.size() > 0) {
            OilStationInfo info = list.get(0);
            if (info != null) {
                if (info.getOilPriceList() != null && info.getOilPriceList().size() > 0) {
                    tvNext.setEnabled(true);
                    stationInfo = info;
                    orderParam.setGasBalance(info.getGasBalance());
                    orderParam.setOilBalance(info.getOilBalance());
                    mPresenter.getOilTypeVos(info);
                }
            }
        }
    }

    @Override
    public void getOilTypeSuccess(final List<OilTypeVo> oilTypes) {
        // Row binding is handed to the presenter's setList, which also gets the whole type list
        // along with the row's item and position.
        oilTypeList.addItems(R.layout.item_oil_sel, oilTypes).addOnBind(R.layout.item_oil_sel, new OnBindListener() {
            @Override
            public void onBindChildViewData(final ItemViewHolder holder, Object o, final int position, List<Object> payloads) {
                mPresenter.setList(holder, (OilTypeVo) o, position, payloads, oilTypes);
            }
        });
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void oilTypeSel(OilTypeVo vo) {
        // The order takes the chosen type's name and code. The grid is then redrawn, and grades
        // are requested from the stored price list. Type "3" shows the gas balance and any other
        // type shows the oil balance, each formatted by UnitUtil.formatPrice.
        orderParam.setOilProductName(vo.getTypeName());
        orderParam.setOilType(vo.getType());
        typeAdapter.notifyDataSetChanged();
        mPresenter.getOilNumList(vo, stationInfo.getOilPriceList());
        if ("3".equals(vo.getType())) {
            tvBalance.setText(String.format(getResources().getString(R.string.gas_balance_format), UnitUtil.formatPrice(stationInfo.getGasBalance())));
        } else {
            tvBalance.setText(String.format(getResources().getString(R.string.oil_balance_format), UnitUtil.formatPrice(stationInfo.getOilBalance())));
        }
    }

    @Override
    public void getOilNumListSuccess(final List<OilNumVo> list) {
        // Cleared first, so picking another type replaces the grades rather than appending to
        // them.
        oilNumList.clear();
        oilNumList.addItems(R.layout.item_oil_sel, list).addOnBind(R.layout.item_oil_sel, new OnBindListener() {
            @Override
            public void onBindChildViewData(final ItemViewHolder holder, Object o, final int position, List<Object> payloads) {
                mPresenter.setList(holder, (OilNumVo) o, position, payloads, list);
            }
        });
        numAdapter.notifyDataSetChanged();
    }

    @Override
    public void oilNumSel(OilNumVo vo) {
        // The pump price is shown struck through next to the platform price. Both values are
        // copied into the order, and groupOilPrice takes getPriceYfq.
        tvNormalPrice.setText(String.format(getResources().getString(R.string.pump_price_format), vo.getPriceGun()));
        tvCurrPrice.setText(String.format(getResources().getString(R.string.price_yuan_format), vo.getPlatformPrice()));

        orderParam.setPlatformPrice(vo.getPlatformPrice());
        orderParam.setGroupOilPrice(vo.getPriceYfq());
        orderParam.setOilName(vo.getOilName());
        orderParam.setOilNo(vo.getOilNo());
        orderParam.setPriceGun(vo.getPriceGun());

        // oilType "3" uses the gas wording for the selected-grade tip; every other type uses the
        // oil wording.
        String tip = "3".equals(vo.getOilType()) ? (String.format(getResources().getString(R.string.selected_gas_format), vo.getOilName())) : (String.format(getResources().getString(R.string.selected_oil_format), vo.getOilName()));
        tvCurrOilNo.setText(tip);

        numAdapter.notifyDataSetChanged();
        // Asks for the guns of this grade; the answer refills the gun grid through
        // getOilGunListSuccess.
        mPresenter.getOilGunList(vo, stationInfo.getOilPriceList());
    }

    @Override
    public void getOilGunListSuccess(final List<OilGunVo> list) {
        // Cleared for the same reason as the grade list, so changing grade replaces the guns.
        oilGunList.clear();
        oilGunList.addItems(R.layout.item_oil_sel, list).addOnBind(R.layout.item_oil_sel, new OnBindListener() {
            @Override
            public void onBindChildViewData(final ItemViewHolder holder, Object o, final int position, List<Object> payloads) {
                mPresenter.setList(holder, (OilGunVo) o, position, payloads, list);
            }
        });
        gunAdapter.notifyDataSetChanged();
    }

    @Override
    public void oilGunSel(OilGunVo vo) {
        // Records the gun number in the order and redraws the grid.
        orderParam.setGunNo(vo.getOilGun());
        gunAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvNavi)
    public void onNaviClick(View view) {
        // Menu entries follow the order Baidu, Gaode, Tencent, and only installed apps are listed.
        // With none installed, a single fallback text is shown that matches none of the click
        // branches, so choosing it does nothing.
        List<String> items = new ArrayList<>();
        if (MapUtil.isBaiduMapInstalled()) {
            items.add(getResources().getString(R.string.baidumap));
        }
        if (MapUtil.isGdMapInstalled()) {
            items.add(getResources().getString(R.string.gaodemap));
        }
        if (MapUtil.isTencentMapInstalled()) {
            items.add(getResources().getString(R.string.tencentmap));
        }
        if (items.size() == 0){
            items.add("未找到可用导航");
        }
        PopUtils pu = new PopUtils();
        pu.showBottomPops(activity, items, null, activity.findViewById(android.R.id.content),
                (ViewGroup) activity.findViewById(android.R.id.content), new PopUtils.OnPopItemClickListener() {
            @Override
            public void onItemClick(String str) {
                // The clicked text is matched against the same string resources used to build the
                // menu. Destination coordinates are parsed from gasItem's strings, and a null or
                // malformed coordinate makes parseDouble throw. That exception is caught and
                // printed, so no map opens.
                try {
                    if (str != null && str.equals(getResources().getString(R.string.baidumap))) {
                        MapUtil.openBaiDuNavi(activity, latitude, longitude, address, Double.parseDouble(gasItem.getGasAddressLatitude()), Double.parseDouble(gasItem.getGasAddressLongitude()), gasItem.getGasName());
                    } else if (str != null && str.equals(getResources().getString(R.string.gaodemap))) {
                        MapUtil.openGaoDeNavi(activity, latitude, longitude, address, Double.parseDouble(gasItem.getGasAddressLatitude()), Double.parseDouble(gasItem.getGasAddressLongitude()), gasItem.getGasName());
                    } else if (str != null && str.equals(getResources().getString(R.string.tencentmap))) {
                        MapUtil.openTencentMap(activity, latitude, longitude, address, Double.parseDouble(gasItem.getGasAddressLatitude()), Double.parseDouble(gasItem.getGasAddressLongitude()), gasItem.getGasName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.tvNext)
    public void onNextClick(View view) {
        // The amount is passed as raw text, unparsed, together with the accumulated orderParam.
        String price = etPrice.getText().toString();
        mPresenter.createOrder(price, orderParam);
    }

    /**
     * One-shot listener: it stores the first fix, then unregisters itself, so later movement does
     * not update the navigation start point.
     */
    LocationManager.LocationListener locationListener = new LocationManager.LocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location) {
            OilSelActivity.this.latitude = location.getLatitude();
            OilSelActivity.this.longitude = location.getLongitude();
            OilSelActivity.this.address = location.getAddress();
            LocationManager.getInstance().removeListener(locationListener);
        }
    };
}
