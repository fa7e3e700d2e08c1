/*
 * Handles the confirm choice of the delete pop-up. Whatever item text arrives, it asks the owning
 * activity's presenter to delete the long-pressed payee by its payee id and id card.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.utils.PopUtils;

class DeleteConfirmListener implements PopUtils.OnPopItemClickListener {

    final DeletePayeeLongClickListener listener;

    DeleteConfirmListener(DeletePayeeLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(String s) {
        listener.binder.owner.mPresenter.delPayee(listener.payeeVo.getPayeeId(),listener.payeeVo.getIdCard());
    }
}
