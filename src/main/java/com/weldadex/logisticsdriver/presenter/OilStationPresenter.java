/*
 * Loads the paged fuel-station list and binds each station row. getOilList asks for one page of
 * ten with no progress dialog and passes the result or a failure to the view. setList fills a
 * row's prices, labels and logo, and wires two taps: one opens the fuel-selection route with the
 * station, the other hands the station to the view for navigation.
 */
package com.weldadex.logisticsdriver.presenter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.click.hook.ClickHook;
import net.ellazo.OilOrderService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.view.OilListView;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.OilListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.app.App;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.widget.adapter.ItemViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OilStationPresenter extends BasePresenter<OilListView, BaseActivity> {

    /**
     * pageNum is sent as text with a fixed page size of "10"; a successful result reaches
     * getOilListSuccess unchanged.
     */
    public void getOilList(int pageNum){

        ApiServiceFactory.createService(OilOrderService.class)
                .getOilStations(String.valueOf(pageNum),"10")
                .map(new LogisStatusFunc<OilListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<OilListVo>(new ResultCallback<OilListVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null){
                            return;
                        }
                        // getOilListFailure runs for every error type before the message is
                        // chosen; the server's message is preferred, then the generic list-error
                        // text.
                        view.getOilListFailure();
                        if (e instanceof LogisApiException){
                            LogisStatusVo logisStatusVo = ((LogisApiException)e).getLogisStatusVo();
                            if (logisStatusVo!=null&&logisStatusVo.getMsg()!=null){
                                view.showToast(logisStatusVo.getMsg());
                            }else{
                                view.showToast(R.string.get_list_error);
                            }
                        }else {
                            view.showToast(R.string.get_list_error);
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
                    public void onNext(OilListVo oilListVo) {

                        view.getOilListSuccess(oilListVo);

                    }
                }, activity).showProgress(false)
                        .showUnConnectedToast(false));

    }

    public void setList(ItemViewHolder holder, OilListVo.ListBean item, int pos, List<Object> payloads){

        TextView textView = (TextView) holder.getChildView(R.id.tv_price);
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing, so
        // the gun price is drawn crossed out.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        textView.setText(String.format(context.getResources().getString(R.string.oil_price_m),item.getPriceGun()));
        holder.setText(R.id.tv_fr, String.format(context.getResources().getString(R.string.discount_amount),item.getPlatformPrice()));
        // Oil type "3" uses the card label format and every other type uses the oil-number format;
        // both are filled with the oil name.
        holder.setText(R.id.tv_card,
                "3".equals(item.getOilType())?
                        String.format(context.getResources().getString(R.string.oil_card),item.getOilName()):
                        String.format(context.getResources().getString(R.string.oil_num),item.getOilName()));
        holder.setText(R.id.tv_ozm,item.getGasName());
        holder.setText(R.id.tv_address,item.getGasAddress());
        holder.setText(R.id.tv_dis,item.getDistance());
        ImageView imageView = (ImageView) holder.getChildView(R.id.iv);
        // Glide is tied to the application instance, not the row. The loading icon shows while
        // fetching, and the default station image covers both a failed load and a null logo URL.
        Glide.with(App.instance)
                .load(item.getGasLogoBig())
                .placeholder(R.drawable.icon_loading)
                .error(R.mipmap.default_gas_station)
                .fallback(R.mipmap.default_gas_station)
                .into(imageView);
        RelativeLayout re = (RelativeLayout) holder.getChildView(R.id.re);
        ClickHook.hookView(re);
        // A tap anywhere on the row opens OilSelActivity with this station as the parcelable extra
        // "oilListVo".
        re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/logis_app/OilSelActivity").withParcelable("oilListVo",item).navigation();
            }
        });

        TextView tvDis = (TextView) holder.getChildView(R.id.tv_dis);
        ClickHook.hookView(tvDis);
        tvDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified OilStationPresenter.this.view is needed because the click
                // parameter shadows the view field; tapping the distance passes the station to
                // toNavi.
                OilStationPresenter.this.view.toNavi(item);
            }
        });


    }
}
