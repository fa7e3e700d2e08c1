/*
 * Drives the payee screen, reached from the me tab of a new, unverified driver. It covers adding
 * payees, binding a card after its screen checks, setting a default, unbinding and deleting. It
 * then covers refusals for a duplicate payee, an ID number the back end rejects, and a list that
 * fails to load. Each payee is added through the add screen, which closes and opens the card
 * screen; that screen is either filled by bindCard or closed unbound. The back end is queried
 * directly to confirm each change was stored.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.AddPayee2Activity;
import com.weldadex.logisticsdriver.ui.activity.AddPayeeActivity;
import com.weldadex.logisticsdriver.ui.activity.PayeeActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import org.junit.Test;

/** A driver's payees and their bank cards, from the me tab. */
public class PayeeTest extends AppTest {

    /**
     * The ID card numbers of the two payees; FIRST_ID is reused to trigger the duplicate check.
     */
    private static final String FIRST_ID = "11010519491231002X";
    private static final String SECOND_ID = "44030519900101123X";

    @Test
    public void driverAddsPayeesBindsAndUnbindsACardChangesTheDefaultAndDeletesOne() {
        Activity payees = openPayees("13800000091");
        RecyclerView rows = payees.findViewById(R.id.rc_payees);
        Activity second = addPayee(payees, "李四", "13900000001", FIRST_ID);
        bindCard(second);
        // The list shows the card number in groups of four, while the back end stores the digits
        // unbroken.
        await(() -> rows.getAdapter().getItemCount() == 1
                && text(row(rows, 0), R.id.tv_bank_card).startsWith("6222 0290 1544 3424 642"));
        assertEquals("6222029015443424642", backend.payeeBankCard("13800000091", FIRST_ID));

        // The second payee's card screen is closed at once, so its row shows Unknown for the card.
        addPayee(payees, "王五", "13900000002", SECOND_ID).finish();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Unknown", text(row(rows, 1), R.id.tv_bank_card));
        row(rows, 1).findViewById(R.id.tv_set_default).performClick();
        // The default changes at the back end first, then the markers of both rows follow.
        await(() -> SECOND_ID.equals(backend.defaultPayeeIdCard("13800000091")));
        await(() -> isDefault(row(rows, 1)) && !isDefault(row(rows, 0)));

        // Tapping the first payee opens its card screen; with a card bound, the bind button asks
        // to unbind it.
        row(rows, 0).findViewById(R.id.ll_payee).performClick();
        Activity card = AppStart.start(awaitScreen(payees, AddPayee2Activity.class));
        click(card.getWindow().getDecorView(), R.id.tv_bind);
        dialog("Do you want to unbind this bank card?").findViewById(R.id.tvSure).performClick();
        await(() -> backend.payeeBankCard("13800000091", FIRST_ID) == null);

        // The list is reloaded; waits until its first row is the second payee.
        await(() -> "王五".equals(text(row(rows, 0), R.id.tv_name)));
        // A long press offers a menu, and choosing Delete removes that payee both on screen and at
        // the back end.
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
        type(form, R.id.et_idNum, FIRST_ID);
        await(() -> "李四".equals(text(form, R.id.et_name))); // the known payee fills the form
        // Binding a payee already on the list is refused on the screen.
        click(form, R.id.btn_bind);
        assertEquals("This payee is already on your list", toast());
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_mobile, "13900000002");
        // With a new name and phone, this ID number is refused with the back end's message.
        type(form, R.id.et_idNum, "110105194912310021");
        click(form, R.id.btn_bind);
        awaitToast("the ID card number is not valid");

        // Restarting the screen with the back end stopped shows a load failure toast and the empty
        // view.
        backend.stop();
        Activity again = AppStart.start(payees.getIntent());
        awaitToast("Could not load the payees");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_empty).getVisibility());
    }

    /** Whether the row's marker shows the default icon. */
    private static boolean isDefault(View row) {
        // Index 0 of the compound drawables is the left one, and the shadow records which resource
        // created it.
        Drawable marker = ((TextView) row.findViewById(R.id.tv_set_default)).getCompoundDrawables()[0];
        return shadowOf(marker).getCreatedFromResId() == R.drawable.ic_pick_off;
    }

    /** A new driver who skips authentication reaches the main screen and opens the payees. */
    private Activity openPayees(String mobile) {
        Activity main = openMainUnverified(mobile);
        click(fragment(main, MeFragment.class).getView(), R.id.ll_payee);
        Activity payees = AppStart.start(awaitScreen(main, PayeeActivity.class));
        // A new driver has no payees, so the list starts on its empty view.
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
        // Answers no to the default choice before binding.
        click(form, R.id.rb_defaultNo);
        click(form, R.id.btn_bind);
        Activity card = AppStart.start(awaitScreen(add, AddPayee2Activity.class));
        // Submitting the add screen closes it and opens the card screen.
        assertTrue(add.isFinishing());
        return card;
    }

    /** Card number first, bank and city on their screens, the agreement, and the driver's identity. */
    private static void bindCard(Activity card) {
        View form = card.getWindow().getDecorView();
        type(form, R.id.et_card_num, "6222029015443424642");
        pickBank(card, "中国工商银行");
        assertEquals("中国工商银行", text(form, R.id.tv_open_bank));
        pickCity(card, R.id.tv_open_bank_city, "深圳市");
        assertEquals("深圳市", text(form, R.id.tv_open_bank_city));

        // Binding without accepting the agreement is refused. Once it is accepted, a dialog asks
        // for the driver's name and ID number before the card is bound.
        click(form, R.id.tv_bind);
        assertEquals("Please read and accept the payee agreement", toast());
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form, R.id.tv_bind);
        Dialog identity = dialog(R.id.et_id_card);
        type(identity.getWindow().getDecorView(), R.id.et_name, "张三");
        type(identity.getWindow().getDecorView(), R.id.et_id_card, "310104198506153611");
        identity.findViewById(R.id.tvSure).performClick();
        awaitToast("The bank card is bound");
        // The card screen closes itself once the card is bound.
        assertTrue(card.isFinishing());
    }
}
