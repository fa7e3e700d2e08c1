package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.bankselect.OpenBankActivity;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.AddPayee2Activity;
import com.weldadex.logisticsdriver.ui.activity.AddPayeeActivity;
import com.weldadex.logisticsdriver.ui.activity.MainActivity;
import com.weldadex.logisticsdriver.ui.activity.PayeeActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J19 and J20: a driver's payees and their bank cards, from the me tab. */
public class PayeeTest extends AppTest {

    private static final String FIRST_ID = "11010519491231002X";
    private static final String SECOND_ID = "44030519900101123X";

    @Test
    public void driverAddsPayeesBindsAndUnbindsACardChangesTheDefaultAndDeletesOne() {
        Activity payees = openPayees("13800000091");
        RecyclerView rows = payees.findViewById(R.id.rc_payees);
        Activity second = addPayee(payees, "李四", "13900000001", FIRST_ID);
        bindCard(second);
        await(() -> rows.getAdapter().getItemCount() == 1
                && text(row(rows, 0), R.id.tv_bank_card).startsWith("6222 0290 1544 3424 642"));
        assertEquals("6222029015443424642", backend.payeeBankCard("13800000091", FIRST_ID));

        addPayee(payees, "王五", "13900000002", SECOND_ID).finish();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Unknown", text(row(rows, 1), R.id.tv_bank_card));
        row(rows, 1).findViewById(R.id.tv_set_default).performClick();
        await(() -> SECOND_ID.equals(backend.defaultPayeeIdCard("13800000091")));

        row(rows, 0).findViewById(R.id.ll_payee).performClick();
        Activity card = AppStart.start(awaitScreen(payees, AddPayee2Activity.class));
        click(card.getWindow().getDecorView(), R.id.tv_bind);
        dialog("Do you want to unbind this bank card?").findViewById(R.id.tvSure).performClick();
        await(() -> backend.payeeBankCard("13800000091", FIRST_ID) == null);

        await(() -> "王五".equals(text(row(rows, 0), R.id.tv_name)));
        row(rows, 1).findViewById(R.id.ll_payee).performLongClick();
        choose("Delete");
        awaitToast("The payee is deleted");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, backend.payeeCount("13800000091"));
    }

    @Test
    public void wrongPayeesAndAFailedListAreRefused() {
        Activity payees = openPayees("13800000092");
        RecyclerView rows = payees.findViewById(R.id.rc_payees);
        addPayee(payees, "李四", "13900000001", FIRST_ID).finish();
        await(() -> rows.getAdapter().getItemCount() == 1);

        click(payees.getWindow().getDecorView(), R.id.text_action);
        Activity add = AppStart.start(awaitScreen(payees, AddPayeeActivity.class));
        View form = add.getWindow().getDecorView();
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_mobile, "13900000002");
        type(form, R.id.et_idNum, FIRST_ID);
        click(form, R.id.btn_bind);
        assertEquals("This payee is already on your list", toast());
        type(form, R.id.et_idNum, "110105194912310021");
        click(form, R.id.btn_bind);
        awaitToast("the ID card number is not valid");

        backend.stop();
        click(payees.getWindow().getDecorView(), R.id.text_action);
        awaitScreen(payees, AddPayeeActivity.class);
        Activity again = AppStart.start(payees.getIntent());
        awaitToast("Could not load the payees");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_empty).getVisibility());
    }

    /** A new driver who skips authentication reaches the main screen and opens the payees. */
    private Activity openPayees(String mobile) {
        Activity login = AppStart.launch();
        Activity auth = AppStart.start(register(login, mobile, "secret1"));
        dialog("Please verify as a driver before you take waybills").findViewById(R.id.tvSure).performClick();
        Activity main = AppStart.start(awaitScreen(auth, MainActivity.class));
        click(fragment(main, MeFragment.class).getView(), R.id.ll_payee);
        Activity payees = AppStart.start(awaitScreen(main, PayeeActivity.class));
        await(() -> payees.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        return payees;
    }

    /** Adds a payee, not as the default (the first one is anyway); returns the card screen that opens. */
    private static Activity addPayee(Activity payees, String name, String mobile, String idCard) {
        click(payees.getWindow().getDecorView(), R.id.text_action);
        Activity add = AppStart.start(awaitScreen(payees, AddPayeeActivity.class));
        View form = add.getWindow().getDecorView();
        type(form, R.id.et_name, name);
        type(form, R.id.et_mobile, mobile);
        type(form, R.id.et_idNum, idCard);
        click(form, R.id.rb_defaultNo);
        click(form, R.id.btn_bind);
        Activity card = AppStart.start(awaitScreen(add, AddPayee2Activity.class));
        assertTrue(add.isFinishing());
        return card;
    }

    /** Card number first, bank and city on their screens, the agreement, and the driver's identity. */
    private static void bindCard(Activity card) {
        View form = card.getWindow().getDecorView();
        type(form, R.id.et_card_num, "6222029015443424642");
        click(form, R.id.tv_open_bank);
        Intent choosing = awaitScreen(card, OpenBankActivity.class);
        Activity banks = AppStart.start(choosing);
        RecyclerView list = banks.findViewById(R.id.rc_bank);
        await(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("中国工商银行".equals(text(row(list, i), R.id.title))) {
                row(list, i).findViewById(R.id.title).performClick();
                break;
            }
        }
        returnResult(card, choosing, banks);
        assertEquals("中国工商银行", text(form, R.id.tv_open_bank));
        click(form, R.id.tv_open_bank_city);
        Intent locating = AppStart.awaitStartedActivity(card);
        Activity cities = AppStart.start(locating);
        ListView cityList = (ListView) ((android.view.ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0);
        int shenzhen = 0;
        while (!"深圳市".equals(cityList.getItemAtPosition(shenzhen))) {
            shenzhen++;
        }
        cityList.performItemClick(null, shenzhen, shenzhen);
        returnResult(card, locating, cities);
        assertEquals("深圳市", text(form, R.id.tv_open_bank_city));

        click(form, R.id.tv_bind);
        assertEquals("Please read and accept the payee agreement", toast());
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form, R.id.tv_bind);
        await(() -> identityDialog() != null);
        Dialog identity = identityDialog();
        type(identity.getWindow().getDecorView(), R.id.et_name, "张三");
        type(identity.getWindow().getDecorView(), R.id.et_id_card, "310104198506153611");
        identity.findViewById(R.id.tvSure).performClick();
        awaitToast("The bank card is bound");
        assertTrue(card.isFinishing());
    }

    private static Dialog identityDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_id_card) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
