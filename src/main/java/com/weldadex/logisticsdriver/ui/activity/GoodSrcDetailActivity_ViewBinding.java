/*
 * Connects GoodSrcDetailActivity's view fields and its tvConfirm click handler to the inflated
 * layout, and later detaches them. The constructor looks up each view by id under a root view,
 * which defaults to the window's decor view, and writes it into the matching activity field. It
 * hooks tvConfirm to onRecOrderClick through a debouncing listener. unbind clears the fields and
 * the listener and can succeed only once per binding.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class GoodSrcDetailActivity_ViewBinding implements Unbinder {
    private GoodSrcDetailActivity target;

    /**
     * Keeps the tvConfirm view so unbind can remove the click listener attached to it.
     */
    private View view2131297158;

    @UiThread
    public GoodSrcDetailActivity_ViewBinding(GoodSrcDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups below search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodSrcDetailActivity_ViewBinding(final GoodSrcDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong class,
        // and the quoted field name identifies the failing binding in that error.
        target.tvCityStart = Utils.findRequiredViewAsType(source, R.id.tv_city_start, "field 'tvCityStart'", TextView.class);
        target.tvAreaStart = Utils.findRequiredViewAsType(source, R.id.tv_area_start, "field 'tvAreaStart'", TextView.class);
        target.tvCityEnd = Utils.findRequiredViewAsType(source, R.id.tv_city_end, "field 'tvCityEnd'", TextView.class);
        target.tvAreaEnd = Utils.findRequiredViewAsType(source, R.id.tv_area_end, "field 'tvAreaEnd'", TextView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.rlConversionRate = Utils.findRequiredViewAsType(source, R.id.rl_conversion_rate, "field 'rlConversionRate'", RelativeLayout.class);
        target.tvConversionRate = Utils.findRequiredViewAsType(source, R.id.tv_conversion_rate, "field 'tvConversionRate'", TextView.class);
        target.rlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'rlGoodsPrice'", RelativeLayout.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tv_cargo, "field 'tvCargo'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvLoadPrice = Utils.findRequiredViewAsType(source, R.id.tv_load_price, "field 'tvLoadPrice'", TextView.class);
        target.tvUnLoadPrice = Utils.findRequiredViewAsType(source, R.id.tv_un_load_price, "field 'tvUnLoadPrice'", TextView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'tvRecName'", TextView.class);
        target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone, "field 'tvRecPhone'", TextView.class);
        target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tv_rec_address, "field 'tvRecAddress'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rlRationalCargo = Utils.findRequiredViewAsType(source, R.id.rl_rational_cargo, "field 'rlRationalCargo'", RelativeLayout.class);
        view2131297158 = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onRecOrderClick'");
        // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap does not
        // send two detail requests.
        view2131297158.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecOrderClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodSrcDetailActivity target = this.target;
        // A second unbind call throws here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so even a partly finished unbind blocks any later
        // call.
        this.target = null;

        // After this, any activity code that touches these fields hits null, so view access must
        // stop once unbind has run.
        target.tvCityStart = null;
        target.tvAreaStart = null;
        target.tvCityEnd = null;
        target.tvAreaEnd = null;
        target.tvGoodName = null;
        target.rlConversionRate = null;
        target.tvConversionRate = null;
        target.rlGoodsPrice = null;
        target.tvGoodsPrice = null;
        target.tvCargo = null;
        target.tvPrice = null;
        target.tvLoadPrice = null;
        target.tvUnLoadPrice = null;
        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendAddress = null;
        target.tvRecName = null;
        target.tvRecPhone = null;
        target.tvRecAddress = null;
        target.tvUpdateTime = null;
        target.tvStatus = null;
        target.rlRationalCargo = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
    }
}
