/*
 * Row tap handler that opens the payee edit screen through ARouter. It passes the tapped PayeeVo
 * as the parcelable extra "payeeVo" and launches from the owning activity.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.vo.PayeeVo;

class EditPayeeClickListener implements android.view.View.OnClickListener {

    final PayeeItemBinder binder;
    final PayeeVo payeeVo;

    EditPayeeClickListener(PayeeItemBinder binder, PayeeVo payeeVo) {
        this.binder = binder;
        this.payeeVo = payeeVo;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/logis_app/AddPayee2Activity")
                .withParcelable("payeeVo", payeeVo)
                .navigation(binder.owner.activity);
    }
}
