/*
 * Fills one payee row from a PayeeVo and attaches its listeners. It writes the grouped bank card,
 * name, mobile and id card texts and picks the default-marker icon from defaultType. The marker
 * gets a SetDefaultClickListener, and the row gets the edit and delete listeners; all of them
 * reach back into the owning activity through this binder.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weldadex.logisticsdriver.R;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import app.click.hook.ClickHook;

import skin.support.content.res.SkinCompatResources;

import java.util.List;

class PayeeItemBinder implements OnBindListener {

    final PayeeActivity owner;

    PayeeItemBinder(PayeeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBindChildViewData(ItemViewHolder holder, Object o, int i, List<Object> list) {
        PayeeVo vo = (PayeeVo) o;
        //显示银行卡
        StringBuilder bankCardBuilder = new StringBuilder();
        // The card number is shown only when it is present and bindBankcardStatus is nonzero;
        // otherwise the unknown text is used. Digits are grouped in fours with a space after each
        // full group, so "1234567890" becomes "1234 5678 90", and a 16-digit card ends with a
        // trailing space.
        if (!TextUtils.isEmpty(vo.getBankCard()) && vo.getBindBankcardStatus() != 0) {
            String bankCardNum = vo.getBankCard();
            int k = 0;
            for (int j = 0; j < bankCardNum.length(); j++) {
                char c = bankCardNum.charAt(j);
                k++;
                bankCardBuilder.append(c);
                if (k == 4) {
                    bankCardBuilder.append(" ");
                    k = 0;
                }
            }
        } else {
            bankCardBuilder.append(owner.getResources().getString(R.string.m_driver_unknow_text));
        }
        holder.setText(R.id.tv_bank_card, bankCardBuilder.toString());
        holder.setText(R.id.tv_name, vo.getPayeeName());
        holder.setText(R.id.tv_mobile, vo.getMobile());
        holder.setText(R.id.tv_id_card, vo.getIdCard());
        TextView defaultStatus = (TextView) holder.getChildView(R.id.tv_set_default);
        ClickHook.hookView(defaultStatus);

        //设置默认收款人状态
        Drawable drawableSelected = SkinCompatResources.getDrawable(owner.activity, R.drawable.ic_pick_off);
        Drawable drawableNorm = SkinCompatResources.getDrawable(owner.activity, R.drawable.ic_pick_on);
        drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());
        drawableNorm.setBounds(0, 0, drawableNorm.getMinimumWidth(), drawableNorm.getMinimumHeight());
        // defaultType 1 gets the ic_pick_off drawable; any other value gets ic_pick_on.
        if (vo.getDefaultType() == 1) {
            defaultStatus.setCompoundDrawables(drawableSelected, null, null, null);
        } else {
            defaultStatus.setCompoundDrawables(drawableNorm, null, null, null);
        }
        // Listeners are replaced on every bind, so they refer to the PayeeVo now shown in this
        // row.
        defaultStatus.setOnClickListener(new SetDefaultClickListener(this, vo));

        View llItem = holder.getChildView(R.id.ll_payee);
        ClickHook.hookView(llItem);

        //修改
        llItem.setOnClickListener(new EditPayeeClickListener(this, vo));

        //删除
        llItem.setOnLongClickListener(new DeletePayeeLongClickListener(this, vo));
    }
}
