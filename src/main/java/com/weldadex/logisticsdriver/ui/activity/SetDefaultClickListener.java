package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import com.weldadex.network.vo.PayeeVo;

/**
 * Row tap on the default marker: asks the presenter to make this payee the default and redraws
 * immediately; the marker moves when the success callback redraws the list.
 */
class SetDefaultClickListener implements android.view.View.OnClickListener {

    final PayeeItemBinder binder;
    final PayeeVo payeeVo;

    SetDefaultClickListener(PayeeItemBinder binder, PayeeVo payeeVo) {
        this.binder = binder;
        this.payeeVo = payeeVo;
    }

    @Override
    public void onClick(View view) {
        binder.owner.mPresenter.setDefaultPayee(payeeVo.getPayeeId());
        // This redraw shows the old marker; PayeeActivity.setDefaultPayeeSuccess redraws again once
        // defaultType has changed.
        binder.owner.payeeAdapter.notifyDataSetChanged();
    }
}
