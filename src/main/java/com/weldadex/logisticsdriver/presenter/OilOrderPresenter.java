/*
 * Drives the fuel-order screen. It turns one station's price rows into three deduplicated, sorted
 * picker lists (oil type, oil number, gun number), binds their rows and handles taps, and submits
 * the order. Each list builder flags its first entry as selected and passes it to the same view
 * callback that a row tap fires, so a new list starts with a default choice. createOrder reads the
 * driver from SessionManager, splits the amount with BigDecimal math, and posts the fields as a
 * string map. On success it opens the payment route with the returned order id. Network calls run
 * on the io scheduler, deliver on the main thread, and add their subscriptions to the inherited
 * disposables.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.click.hook.ClickHook;
import net.ellazo.OilOrderService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.comparators.OilGunComparator;
import com.weldadex.logisticsdriver.comparators.OilNoComparator;
import com.weldadex.logisticsdriver.comparators.OilTypeComparator;
import com.weldadex.logisticsdriver.view.OilSelectView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilListVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.adapter.ItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import skin.support.content.res.SkinCompatResources;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * view is the OilSelectView that receives lists and selections; activity hosts the progress dialog
 * and is finished after a successful order; context supplies strings and skinned drawables.
 */
public class OilOrderPresenter extends BasePresenter<OilSelectView, BaseActivity> {

    /**
     * Checks the typed amount, fills the param object, and posts the order. The string must parse
     * to a number above zero; text that fails to parse leaves amountF at 0 and gets the same
     * zero-amount toast as a typed 0.
     */
    public void createOrder(String amount, OilOrderParamVo oilOrderParamVo){

        if (TextUtils.isEmpty(amount)){
            view.showToast(R.string.oil_input_hint);
            return;
        }
        double amountF = 0;
        try {
            amountF = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (amountF<=0){
            view.showToast(R.string.oil_amount_0);
            return;
        }
        // The raw text, not the parsed double, is stored, so the exact characters typed feed
        // BigDecimal below and the "price" field.
        oilOrderParamVo.setAmountGun(amount);

        // With no logged-in driver, the param object keeps whatever driver id it already had.
        if (SessionManager.getInstance().getLoginVo()!=null && SessionManager.getInstance().getLoginVo().getDriver()!=null){
            oilOrderParamVo.setDriverId(SessionManager.getInstance().getLoginVo().getDriver().getDriverId());
        }

        // Keys are the request field names and every value is a string; a null getter result is
        // stored as a null value, which HashMap accepts.
        Map<String, String> map = new HashMap<>();
        map.put("gasId",oilOrderParamVo.getGasId());
        map.put("gasName",oilOrderParamVo.getGasName());
        map.put("gasAddress",oilOrderParamVo.getGasAddress());
        map.put("groupOilPrice",oilOrderParamVo.getGroupOilPrice());
        map.put("gunNo",oilOrderParamVo.getGunNo());

        // Building BigDecimal from strings keeps binary rounding out of the money math; all three
        // strings must be valid decimals, and priceGun must be nonzero or the divide below throws
        // ArithmeticException.
        BigDecimal aG = new BigDecimal(oilOrderParamVo.getAmountGun());
        BigDecimal pG = new BigDecimal(oilOrderParamVo.getPriceGun());
        BigDecimal pF = new BigDecimal(oilOrderParamVo.getPlatformPrice());
        // The pattern ###.## prints at most two decimals and drops trailing zeros, rounding
        // half-even: an exact 12.345 prints as 12.34 and 12.50 as 12.5.
        DecimalFormat df = new DecimalFormat("###.##");
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        // amount / gun price gives the quantity; quantity * (gun price - platform price) is the makeup
        BigDecimal cb = aG.divide(pG, 20, BigDecimal.ROUND_HALF_EVEN);
        // Example: amount 200, gun price 8, platform price 7.5 gives quantity 25, makeupPrice 25 ×
        // 0.5 = 12.5, and oilPrice 200 − 12.5 = 187.5.
        BigDecimal cc = cb.multiply(pG.subtract(pF));
        map.put("makeupPrice",df.format(cc));
        map.put("oilName",oilOrderParamVo.getOilName());
        map.put("oilNo",oilOrderParamVo.getOilNo());

        // oilPrice is formatted from the unrounded makeup, so makeupPrice and oilPrice are rounded
        // separately and their printed values can differ from the amount by a cent.
        map.put("oilPrice",df.format(aG.subtract(cc)));
        map.put("oilProductName",oilOrderParamVo.getOilProductName());
        map.put("oilType",oilOrderParamVo.getOilType());
        map.put("platformPrice",oilOrderParamVo.getPlatformPrice());
        map.put("price",oilOrderParamVo.getAmountGun());
        map.put("priceGun",oilOrderParamVo.getPriceGun());

        LoginVo loginvo = SessionManager.getInstance().getLoginVo();
        if (loginvo != null && loginvo.getDriver() != null) {
            map.put("driverId", loginvo.getDriver().getDriverId());
        }

        // LogisStatusFunc reduces the response to the order id string; a progress dialog that
        // touches outside cannot dismiss is shown meanwhile.
        ApiServiceFactory.createService(OilOrderService.class)
                .createOrder(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view may already be detached when the response arrives; nothing is
                        // shown then.
                        if (view == null){
                            return;
                        }
                        // A LogisApiException shows the server's message when it has one; a
                        // missing message or any other exception falls back to the generic
                        // order-failure text.
                        if (e instanceof LogisApiException){
                            LogisStatusVo logisStatusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (logisStatusVo!=null&&logisStatusVo.getMsg()!=null){
                                view.showToast(logisStatusVo.getMsg());
                            }else{
                                view.showToast(R.string.order_create_fail);
                            }
                        }else {
                            view.showToast(R.string.order_create_fail);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // The subscription joins the inherited disposables collection along with
                        // this presenter's other requests.
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(String vo) {

                        // The emitted string is the new order id; it goes into the same param
                        // object that is parcelled to the payment route, and finishing this
                        // activity takes the order form off the back stack.
                        oilOrderParamVo.setOilOrderId(vo);
                        ARouter.getInstance().build("/logis_app/OilPayActivity").withParcelable("oilOrderParamVo",oilOrderParamVo).navigation();
                        activity.finish();

                    }
                }, activity).showProgress(true)
                        .setCanceledOnTouchOutside(false)
                        .showUnConnectedToast(false));


    }

    /**
     * Builds the gun picker for one chosen oil number. Only price rows matching both oilType and
     * oilNo contribute, and their gun numbers are merged with repeats dropped by string equality,
     * so a gun listed under several rows appears once. The sorted list goes to the view first; the
     * selected flag is then set on the same object the view received. A null argument returns
     * without touching the view, and no match sends an empty list with no selection.
     */
    public void getOilGunList(OilNumVo oilNumVo, List<OilStationInfo.OilPriceListBean> oilBeans){

        if (oilBeans == null || oilNumVo==null){
            return;
        }

        List<OilGunVo> oilGunVos = new ArrayList<>();
        for (OilStationInfo.OilPriceListBean bean : oilBeans) {
            if (oilNumVo.getOilType().equals(bean.getOilType()) && oilNumVo.getOilNo().equals(bean.getOilNo())){
                List<OilStationInfo.OilPriceListBean.GunNosBean> gunNosBeans = bean.getGunNos();
                for (OilStationInfo.OilPriceListBean.GunNosBean gunNosBean : gunNosBeans) {
                    OilGunVo oilGunVo = new OilGunVo();
                    oilGunVo.setOilGun(gunNosBean.getGunNo());
                    boolean isExist = false;
                    for (OilGunVo gunVo : oilGunVos) {
                        if (gunVo.getOilGun().equals(gunNosBean.getGunNo())){
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist){
                        oilGunVos.add(oilGunVo);
                    }
                }
            }
        }

        Collections.sort(oilGunVos, new OilGunComparator());
        view.getOilGunListSuccess(oilGunVos);

        if (oilGunVos.size()>0){
            oilGunVos.get(0).setOilGunSel(true);
            view.oilGunSel(oilGunVos.get(0));
        }

    }

    /**
     * Same shape for the oil-number picker: rows of the chosen type are copied into OilNumVo with
     * name and prices. Duplicates by oilNo keep the first row's prices, the list is ordered by
     * OilNoComparator, and the first entry is preselected through oilNumSel.
     */
    public void getOilNumList(OilTypeVo oilTypeVo, List<OilStationInfo.OilPriceListBean> oilBeans){

        if (oilBeans == null || oilTypeVo==null){
            return;
        }

        List<OilNumVo> oilNumVos = new ArrayList<>();
        for (OilStationInfo.OilPriceListBean bean : oilBeans) {
            if (oilTypeVo.getType().equals(bean.getOilType())) {
                OilNumVo oilNumVo = new OilNumVo();
                oilNumVo.setOilNo(bean.getOilNo());
                oilNumVo.setOilName(bean.getOilName());
                oilNumVo.setOilType(bean.getOilType());
                oilNumVo.setPriceGun(bean.getPriceGun());
                oilNumVo.setPriceOfficial(bean.getPriceOfficial());
                oilNumVo.setPriceYfq(bean.getPriceYfq());
                bean.setPlatformPrice(bean.getPlatformPrice());
                oilNumVo.setPlatformPrice(bean.getPlatformPrice());
                boolean isExist = false;
                for (OilNumVo numVo : oilNumVos) {
                    if (numVo.getOilNo().equals(oilNumVo.getOilNo())){
                        isExist = true;
                        break;
                    }
                }
                if (!isExist){
                    oilNumVos.add(oilNumVo);
                }
            }
        }
        Collections.sort(oilNumVos, new OilNoComparator());
        view.getOilNumListSuccess(oilNumVos);

        if (oilNumVos.size()>0){
            oilNumVos.get(0).setOilNumSel(true);
            view.oilNumSel(oilNumVos.get(0));
        }

    }

    /**
     * Fetches station details for the tapped list item, using the driver's mobile (empty text when
     * no driver is in session) and the item's gasId. The list goes to getOilStationInfoSuccess;
     * failures show the server message or the generic station-info text.
     */
    public void getOilStationInfo(OilListVo.ListBean item) {

        String mobile = "";
        if (SessionManager.getInstance().getLoginVo()!=null && SessionManager.getInstance().getLoginVo().getDriver()!=null) {
            mobile = SessionManager.getInstance().getLoginVo().getDriver().getMobile();
        }
        ApiServiceFactory.createService(OilOrderService.class)
                .getOilStationInfo(mobile,item.getGasId())
                .map(new LogisStatusFunc<List<OilStationInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<List<OilStationInfo>>(new ResultCallback<List<OilStationInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null){
                            return;
                        }
                        if (e instanceof LogisApiException){
                            LogisStatusVo logisStatusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (logisStatusVo!=null&&logisStatusVo.getMsg()!=null){
                                view.showToast(logisStatusVo.getMsg());
                            }else{
                                view.showToast(R.string.get_oil_station_info);
                            }
                        }else {
                            view.showToast(R.string.get_oil_station_info);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);

                    }

                    @Override
                    public void onNext(List<OilStationInfo> list) {

                        view.getOilStationInfoSuccess(list);

                    }
                }, activity).showProgress(true)
                        .showUnConnectedToast(false));

    }

    /**
     * Derives the oil-type picker from the station's price rows. Type codes "1", "2" and "3" get
     * their localized names, and any other code gets no name set. Each code appears once, in
     * OilTypeComparator order, and the first is preselected through oilTypeSel.
     */
    public void getOilTypeVos(OilStationInfo infos){

        List<OilTypeVo> oilTypeVos = new ArrayList<>();

        List<OilStationInfo.OilPriceListBean> oilBeans = infos.getOilPriceList();
        for (OilStationInfo.OilPriceListBean bean : oilBeans) {

            OilTypeVo oilTypeVo = new OilTypeVo();
            oilTypeVo.setType(bean.getOilType());
            if ("1".equals(bean.getOilType())){
                oilTypeVo.setTypeName(context.getResources().getString(R.string.oil_ps));
            }else if ("2".equals(bean.getOilType())){
                oilTypeVo.setTypeName(context.getResources().getString(R.string.oil_me));
            }else if ("3".equals(bean.getOilType())){
                oilTypeVo.setTypeName(context.getResources().getString(R.string.oil_c));
            }

            boolean isExist = false;
            for (OilTypeVo typeVo : oilTypeVos) {
                if (oilTypeVo.getType().equals(typeVo.getType())){
                    isExist = true;
                    break;
                }
            }

            if (!isExist){
                oilTypeVos.add(oilTypeVo);
            }

        }

        Collections.sort(oilTypeVos, new OilTypeComparator());
        view.getOilTypeSuccess(oilTypeVos);

        if (oilTypeVos.size()>0){
            oilTypeVos.get(0).setSel(true);
            view.oilTypeSel(oilTypeVos.get(0));
        }

    }

    /**
     * Binds one oil-type row: a selected item gets the blue stroke background, others the gray
     * one. A tap clears the flag on every entry in source, sets it on this item and reports it, so
     * at most one entry in source stays flagged.
     */
    public void setList(ItemViewHolder holder, OilTypeVo item, int pos, List<Object> payloads, List<OilTypeVo> source){

        TextView textView = (TextView) holder.getChildView(R.id.tv_name);
        textView.setText(item.getTypeName());
        if (item.isSel()){
            textView.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_bule_stroke));
        }else{
            textView.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_gray_stroke_1));
        }
        ClickHook.hookView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (OilTypeVo oilTypeVo : source ) {
                    oilTypeVo.setSel(false);
                }
                item.setSel(true);
                // The qualified OilOrderPresenter.this.view is needed because the click parameter
                // named view shadows the presenter's view field.
                OilOrderPresenter.this.view.oilTypeSel(item);
            }
        });

    }

    /**
     * Same binding for oil-number rows, showing the oil name and using the oilNumSel flag and
     * callback.
     */
    public void setList(ItemViewHolder holder, OilNumVo item, int pos, List<Object> payloads, List<OilNumVo> source){

        TextView textView = (TextView) holder.getChildView(R.id.tv_name);
        textView.setText(item.getOilName());
        if (item.isOilNumSel()){
            textView.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_bule_stroke));
        }else{
            textView.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_gray_stroke_1));
        }
        ClickHook.hookView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (OilNumVo oilNumVo : source ) {
                    oilNumVo.setOilNumSel(false);
                }
                item.setOilNumSel(true);
                OilOrderPresenter.this.view.oilNumSel(item);
            }
        });

    }

    /**
     * Same binding for gun rows, showing the gun number and using the oilGunSel flag and callback.
     */
    public void setList(ItemViewHolder holder, OilGunVo item, int pos, List<Object> payloads, List<OilGunVo> source){

        TextView textView = (TextView) holder.getChildView(R.id.tv_name);
        textView.setText(item.getOilGun());
        if (item.isOilGunSel()){
            textView.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_bule_stroke));
        }else{
            textView.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_gray_stroke_1));
        }
        ClickHook.hookView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (OilGunVo oilGunVo : source ) {
                    oilGunVo.setOilGunSel(false);
                }
                item.setOilGunSel(true);
                OilOrderPresenter.this.view.oilGunSel(item);
            }
        });

    }

}
