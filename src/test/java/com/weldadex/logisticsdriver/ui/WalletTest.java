/*
 * Takes one driver through the wallet from the me tab. The steps are a credited balance shown on
 * two screens, the bind-card prompt and form, and a withdrawal confirmed with the texted code.
 * They continue with the lowered balance, the date range check on the transaction list, and
 * unbinding the card by long press. Screens are caught with awaitScreen and started with
 * AppStart.start, and child results go back through returnResult. The backend credits the wallet,
 * texts the code read by lastSmsCode and reports the bound card.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.BindCardActivity;
import com.weldadex.logisticsdriver.ui.activity.CalendarActivity;
import com.weldadex.logisticsdriver.ui.activity.CapitalActivity;
import com.weldadex.logisticsdriver.ui.activity.WalletActivity;
import com.weldadex.logisticsdriver.ui.activity.WithDrawalActivity;
import com.weldadex.logisticsdriver.ui.activity.WithDrawalSuccessActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The wallet's card, balance, transactions and withdrawal, from the me tab. */
public class WalletTest extends AppTest {

    @Test
    public void driverBindsACardWithdrawsWithTheTextedCodeAndUnbindsTheCard() {
        Activity main = openMainAsAuditedDriver("13800000121");
        backend.creditWallet("13800000121", "120");
        // The me tab is read from a freshly started copy of main, so its values load after the
        // credit of 120 and show as ¥120.00 for both balance and income.
        View me = fragment(AppStart.start(main.getIntent()), MeFragment.class).getView();
        await(() -> "¥120.00".equals(text(me, R.id.tv_balance)) && "¥120.00".equals(text(me, R.id.tv_income)));
        click(fragment(main, MeFragment.class).getView(), R.id.rl_wallet);
        Activity wallet = AppStart.start(awaitScreen(main, WalletActivity.class));
        View screen = wallet.getWindow().getDecorView();
        await(() -> "¥120.00".equals(text(screen, R.id.tv_balance)));

        click(screen, R.id.ll_with_drawal);
        // With no card bound, withdrawing first asks for one, and confirming opens the bind
        // screen.
        dialog("Bind a bank card to withdraw").findViewById(R.id.tvSure).performClick();
        Intent binding = awaitScreen(wallet, BindCardActivity.class);
        Activity bind = AppStart.start(binding);
        bindCard(bind);
        returnResult(wallet, binding, bind);
        // Back on the wallet, the bound card's bank name replaces the prompt.
        await(() -> "中国工商银行".equals(text(screen, R.id.tv_bank_name)));

        click(screen, R.id.ll_with_drawal);
        Activity withdrawal = AppStart.start(awaitScreen(wallet, WithDrawalActivity.class));
        View form = withdrawal.getWindow().getDecorView();
        await(() -> "¥120.00".equals(text(form, R.id.tv_userable)));
        // 200 is above the 120 balance and is refused with a toast. 50 then passes and leads to a
        // texted code.
        type(form, R.id.et_withdrawal, "200");
        click(form, R.id.tv_confirm);
        assertEquals("The amount is above the balance", toast());
        type(form, R.id.et_withdrawal, "50");
        click(form, R.id.tv_confirm);
        // Waiting until a code is texted means the code popup is up when the latest popup window
        // is read.
        await(() -> backend.lastSmsCode("13800000121") != null);
        View code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(code, R.id.btn_checkcode_confirm);
        assertEquals("Please enter the code", toast());
        String texted = backend.lastSmsCode("13800000121");
        // Types a code that surely differs from the texted one, as in registering, so this tap
        // must fail before the real code is tried.
        type(code, R.id.et_checkcode, "000000".equals(texted) ? "111111" : "000000");
        click(code, R.id.btn_checkcode_confirm);
        awaitToast("wrong verification code");
        type(code, R.id.et_checkcode, texted);
        click(code, R.id.btn_checkcode_confirm);
        Activity done = AppStart.start(awaitScreen(withdrawal, WithDrawalSuccessActivity.class));
        assertTrue(text(done.getWindow().getDecorView(), R.id.tv_result).startsWith("Withdrawal of ¥50.00"));
        // The withdrawal of 50 leaves 120 - 50 = 70, seen on a newly started wallet screen.
        Activity again = AppStart.start(wallet.getIntent());
        await(() -> "¥70.00".equals(text(again.getWindow().getDecorView(), R.id.tv_balance)));

        click(screen, R.id.tv_detail);
        Activity bills = AppStart.start(awaitScreen(wallet, CapitalActivity.class));
        RecyclerView rows = bills.findViewById(R.id.rcDetails);
        // The list is awaited to hold two rows before the date range is changed.
        await(() -> rows.getAdapter().getItemCount() == 2);
        bills.findViewById(R.id.tvDateEnd).performClick();
        Intent picking = awaitScreen(bills, CalendarActivity.class);
        Activity calendar = AppStart.start(picking);
        ((DatePicker) calendar.findViewById(R.id.date_picker)).updateDate(2000, 0, 1);
        click(calendar.getWindow().getDecorView(), R.id.tv_confirm);
        returnResult(bills, picking, calendar);
        assertEquals("The end date can't be before the start date", toast());

        // A long press on the card offers unbinding, and afterwards the backend reports no card
        // number.
        wallet.findViewById(R.id.rl_card).performLongClick();
        choose("Unbind the card");
        awaitToast("The card is unbound");
        assertNull(backend.walletCardNo("13800000121"));
    }

    /** The bind checks, then the card: number, bank and city on their screens. */
    private static void bindCard(Activity bind) {
        View form = bind.getWindow().getDecorView();
        // An empty form is refused on the account name first.
        click(form, R.id.tv_bind);
        assertEquals("Please enter the account name", toast());
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id_card, "310104198506153611");
        type(form, R.id.et_card_num, "622202901544342");
        // 622202901544342 has 15 digits and is refused as too short. The 19-digit number typed
        // next is accepted.
        click(form, R.id.tv_bind);
        assertEquals("The card number is too short", toast());
        type(form, R.id.et_card_num, "6222029015443424642");
        // Bank and city are chosen on their own screens through pickBank and pickCity before the
        // form can be bound.
        pickBank(bind, "中国工商银行");
        pickCity(bind, R.id.tv_open_bank_city, "深圳市");
        click(form, R.id.tv_bind);
        awaitToast("Bank card bound");
        // A successful bind finishes the screen, and the caller then passes its result back to the
        // wallet.
        assertTrue(bind.isFinishing());
    }
}
