/*
 * Fetches pages of fuel orders for the logged-in account, ten per page, and binds each order into
 * a list row. Each row shows the station name, the fuel specification, the creation time, and the
 * price. It also shows a payment-status label whose text, background, and colour follow the same
 * three-way choice on the pay status. Tapping a row's content navigates to the order-detail route,
 * passing the order number. Load errors notify the view first, then show a toast.
 */
package com.weldadex.logisticsdriver.presenter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.R;
import net.ellazo.OilOrderService;
import com.weldadex.logisticsdriver.view.OilOrderListView;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OilOrderListVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.valsavan.base.progress.ProgressObserver;
import com.valsavan.base.progress.ResultCallback;
import com.valsavan.base.util.DateUtils;
import com.valsavan.base.widget.adapter.ItemViewHolder;

import app.click.hook.ClickHook;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import skin.support.content.res.SkinCompatResources;

import java.util.List;

public class OilOrderListPresenter extends BasePresenter<OilOrderListView, BaseActivity> {

    public void getOilOrderList(final int page) {
        // The account id is read from the session. It stays an empty string when there is no login
        // or no account, and the request is still sent with that value.
        LoginVo loginVo = SessionManager.getInstance().getLoginVo();
        String accountId = "";
        if (loginVo != null && loginVo.getAccount() != null) {
            accountId = loginVo.getAccount().getAccountId();
        }
        // The page number is sent as a string with a fixed page size of "10"; page 2 requests the
        // second block of ten orders.
        ApiServiceFactory.createService(OilOrderService.class).getOrderList(String.valueOf(page),
                "10", accountId)
                .map(new LogisStatusFunc<OilOrderListVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<OilOrderListVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // Called on every error after the null check and before any toast, so the
                        // view learns of the failure whichever message is shown.
                        view.getOilOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                view.showToast(logisStatusVo.getMsg());
                            } else {
                                view.showToast(R.string.load_order_list_failure);
                            }
                        } else {
                            view.showToast(R.string.load_order_list_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the presenter's shared disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OilOrderListVo obj) {
                        // Receives the unwrapped OilOrderListVo for the requested page.
                        view.getOilOrderListSuccess(obj);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Binds one list item into the row views that the holder looks up by id.
     */
    public void setList(final ItemViewHolder holder, final OilOrderListVo.ListBean item, int position, List<Object> payload) {
        holder.setText(R.id.tv_item_order_list_oil_company_name, item.getGasName());
        // Oil type "3" uses a different format string; both formats receive the litres, the oil
        // name, and the gun number, in that order.
        if ("3".equals(item.getOilType())) {
            holder.setText(R.id.tv_item_order_list_oil_spec, String.format(context.getResources().getString(R.string.text_order_oil_spec_liangyou), item.getLitre(), item.getOilName(), item.getGunNo()));
        } else {
            holder.setText(R.id.tv_item_order_list_oil_spec, String.format(context.getResources().getString(R.string.text_order_oil_spec), item.getLitre(), item.getOilName(), item.getGunNo()));
        }
        // The creation time is formatted as a long value with the pattern year-month-day
        // hours:minutes:seconds.
        holder.setText(R.id.tv_item_order_list_order_time, DateUtils.formatByLong(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        TextView tvStatus = (TextView) holder.getChildView(R.id.tv_t_order_list_order_status);
        // Pay status 0 means waiting for payment, 1 means paid, and every other value is shown as
        // failed; a status of 2 or -1 both get the failed label.
        if (item.getPayStatus() == 0) {
            tvStatus.setText(context.getResources().getString(R.string.text_order_list_wait_pay));
        } else if (item.getPayStatus() == 1) {
            tvStatus.setText(context.getResources().getString(R.string.text_order_list_pay_finish));
        } else {
            tvStatus.setText(context.getResources().getString(R.string.text_order_list_pay_failed));
        }
        // Repeats the same three-way split to choose the drawable background and text colour, both
        // taken through SkinCompatResources.
        if (item.getPayStatus() == 0) {
            tvStatus.setBackground(SkinCompatResources.getDrawable(context, R.drawable.background_label_wait_pay));
            tvStatus.setTextColor(SkinCompatResources.getColor(context, com.baidu.ocr.ui.R.color.color_c30125));
        } else if (item.getPayStatus() == 1) {
            tvStatus.setBackground(SkinCompatResources.getDrawable(context, R.drawable.background_label_pay_success));
            tvStatus.setTextColor(SkinCompatResources.getColor(context, com.baidu.ocr.ui.R.color.color_19ae3c));
        } else {
            tvStatus.setBackground(SkinCompatResources.getDrawable(context, R.drawable.background_label_pay_failure));
            tvStatus.setTextColor(SkinCompatResources.getColor(context, com.baidu.ocr.ui.R.color.color_c39900));
        }
        // The price goes into a per-litre yuan format string.
        holder.setText(R.id.tv_item_order_list_oil_price, String.format(context.getResources().getString(R.string.text_oil_price_yuan_pre_liter), item.getOilPrice()));
        // Only this content container, not the whole row, receives the click listener.
        View view = holder.getChildView(R.id.ll_order_list_item_oil_content);
        ClickHook.hookView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route "/logis_app/OilOrderDetailActivity" with the item's order number
                // under the key "orderNo".
                ARouter.getInstance().build("/logis_app/OilOrderDetailActivity").withString("orderNo", item.getOrderNo()).navigation();
            }
        });
    }
}
