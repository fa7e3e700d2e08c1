/*
 * Long-press handler for a payee row that opens a one-item bottom menu for deleting that payee.
 * Picking the item hands off to DeleteConfirmListener, which reads this listener's binder and
 * payee to call the presenter.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.network.vo.PayeeVo;

import java.util.ArrayList;
import java.util.List;

class DeletePayeeLongClickListener implements View.OnLongClickListener {

    final PayeeItemBinder binder;
    final PayeeVo payeeVo;

    DeletePayeeLongClickListener(PayeeItemBinder binder, PayeeVo payeeVo) {
        this.binder = binder;
        this.payeeVo = payeeVo;
    }

    @Override
    public boolean onLongClick(View view) {
        //默认收款人不可删除
        if (payeeVo.getDefaultType() == 1) {
            return false;
        }
        List<String> menus = new ArrayList<>();
        menus.add(binder.owner.getString(R.string.m_driver_delete_account));
        PopUtils popUtils = new PopUtils();
        // The delete string is both the only menu item and the pop-up title, and rlContent is
        // passed for both view arguments.
        popUtils.showBottomPops(binder.owner.activity, menus, binder.owner.getString(R.string.m_driver_delete_account), binder.owner.rlContent, binder.owner.rlContent, new DeleteConfirmListener(this));

        return false;
    }
}
