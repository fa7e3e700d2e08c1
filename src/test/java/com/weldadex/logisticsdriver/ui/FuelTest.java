/*
 * Robolectric UI tests for buying fuel: choosing a station, paying from the fuel balance, listing
 * fuel orders and navigating to a station. The order helper walks from the station list through
 * the fuel choice screen to the pay screen, checking the amount validation on the way. The
 * expected helper works out the sum to pay from the amount and the two prices, so the tests can
 * compare it with the screen's text and the back end's balance. Back-end calls seed the balances
 * and prices, move prices under an open pay screen, and stop the server to force failures.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.OilOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.OilOrderDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.OilPayActivity;
import com.weldadex.logisticsdriver.ui.activity.OilSelActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;
import com.weldadex.logisticsdriver.ui.fragment.OilFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

/** Fuel at a station, its payment, the fuel orders and their detail. */
public class FuelTest extends AppTest {

    @Test
    public void driverBuysFuelAndFindsThePaidOrder() {
        Activity main = openMainAsAuditedDriver("13800000131");
        backend.topUpFuel("13800000131", "500", "0");
        Activity pay = order(main, "100");
        View form = pay.getWindow().getDecorView();
        // Working with the 7.85 and 7.40 prices that expected is given here, 100 / 7.85 gives
        // 12.7388535… litres, and 12.7388535… × 0.45 gives a discount of 5.7324…, so the sum to
        // pay is ¥94.27.
        assertEquals("¥100.00", text(form, R.id.tvPrice));
        String toPay = text(form, R.id.tvPayPrice);
        assertEquals("¥" + expected("100", "7.85", "7.40"), toPay);
        click(form, R.id.tvPay);
        // The confirmation dialog is matched by text that contains the exact sum shown, so a
        // mismatch between the dialog and the screen would fail here.
        dialog("Pay " + toPay + " now?").findViewById(R.id.tvSure).performClick();
        dialog("The payment is accepted. Show the order at the pump to fuel up.").findViewById(R.id.tvSure).performClick();
        await(pay::isFinishing);
        // The balance left is 500 − 94.27 = 405.73; setScale(2) has no rounding mode, which works
        // only because the shown sum has two decimals, and more digits would throw
        // ArithmeticException.
        String left = new BigDecimal("500").subtract(new BigDecimal(toPay.substring(1))).setScale(2).toPlainString();
        assertEquals(left, backend.fuelBalance("13800000131"));

        // The main screen is started again from its own Intent, so the me tab loads the balance
        // left after the payment.
        Activity again = AppStart.start(main.getIntent());
        View me = fragment(again, MeFragment.class).getView();
        await(() -> ("¥" + left).equals(text(me, R.id.tv_oil_balance)));
        click(me, R.id.ll_oil);
        Activity orders = AppStart.start(awaitScreen(again, OilOrderActivity.class));
        RecyclerView rows = orders.findViewById(R.id.rcView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // After one payment the list holds exactly one order, and that order shows as paid.
        assertEquals("Paid", text(row(rows, 0), R.id.tv_t_order_list_order_status));
        row(rows, 0).findViewById(R.id.ll_order_list_item_oil_content).performClick();
        Activity detail = AppStart.start(awaitScreen(orders, OilOrderDetailActivity.class));
        await(() -> toPay.equals(text(detail.getWindow().getDecorView(), R.id.tvOilRealPrice)));
    }

    @Test
    public void wrongAmountsNewPricesAShortBalanceAndAFailedListAreShown() {
        Activity main = openMainAsAuditedDriver("13800000132");
        // A balance of only 50 makes sure the later payment at the new price is refused for lack
        // of funds.
        backend.topUpFuel("13800000132", "50", "0");
        Activity pay = order(main, "100");
        View form = pay.getWindow().getDecorView();
        // The price changes after the pay screen has loaded, so the first payment attempt gets the
        // price-changed dialog.
        backend.setFuelPrice("S01", "92", "8.00", "7.50");
        click(form, R.id.tvPay);
        dialog("Pay " + text(form, R.id.tvPayPrice) + " now?").findViewById(R.id.tvSure).performClick();
        dialog(pay.getString(R.string.price_changed_message)).findViewById(R.id.tvSure).performClick();
        // Accepting the new price keeps the litres and rescales the amount: 100 / 7.85 × 8.00 =
        // 101.9108…, which shows as ¥101.91.
        assertEquals("¥" + new BigDecimal("100").divide(new BigDecimal("7.85"), 20, RoundingMode.HALF_EVEN)
                .multiply(new BigDecimal("8.00")).setScale(2, RoundingMode.HALF_EVEN).toPlainString(), text(form, R.id.tvPrice));
        click(form, R.id.tvPay);
        dialog("Pay " + text(form, R.id.tvPayPrice) + " now?").findViewById(R.id.tvSure).performClick();
        // The sum to pay at the new price is well above the 50 balance, so the back end refuses
        // the payment.
        awaitToast("not enough fuel balance");

        backend.setFuelPrice("S01", "92", "8.10", "7.60");
        click(form, R.id.tvPay);
        dialog("Pay " + text(form, R.id.tvPayPrice) + " now?").findViewById(R.id.tvSure).performClick();
        // Cancelling the price-changed dialog closes the pay screen instead of accepting the new
        // price.
        dialog(pay.getString(R.string.price_changed_message)).findViewById(R.id.tvCancel).performClick();
        assertTrue(pay.isFinishing());

        // With the back end stopped, the order list cannot load and must show its empty view.
        backend.stop();
        click(fragment(main, MeFragment.class).getView(), R.id.ll_oil);
        Activity orders = AppStart.start(awaitScreen(main, OilOrderActivity.class));
        await(() -> orders.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aStationsDistanceOffersTheInstalledMapApp() {
        Activity main = openMainAsAuditedDriver("13800000133");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // The map app's package is registered with the shadow package manager, so the app offers
        // it as a navigation choice.
        shadowOf(main.getPackageManager()).installPackage(amap);
        RecyclerView stations = fragment(main, OilFragment.class).getView().findViewById(R.id.rcView);
        await(() -> stations.getAdapter().getItemCount() == 10);
        row(stations, 0).findViewById(R.id.tv_dis).performClick();
        choose(main.getString(R.string.gaodemap));
        Intent navi = AppStart.awaitStartedActivity(main);
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The navigation Intent targets that app's package directly, and its data carries the
        // first station's coordinates and its URL-encoded name.
        assertTrue(navi.getDataString().contains("&dlat=22.7016&dlon=113.824&dname=Fuhai%20Road%20Truck%20Station"));
    }

    /** Opens the first station, keeps its first choices, enters an amount: the pay screen. */
    private static Activity order(Activity main, String amount) {
        RecyclerView stations = fragment(main, OilFragment.class).getView().findViewById(R.id.rcView);
        // The station list holds ten entries before any row is used.
        await(() -> stations.getAdapter().getItemCount() == 10);
        row(stations, 0).findViewById(R.id.re).performClick();
        Activity sel = AppStart.start(awaitScreen(main, OilSelActivity.class));
        View form = sel.getWindow().getDecorView();
        // The screen waits until a fuel type has been preselected, so going on with the first
        // choices needs no selection of its own.
        await(() -> !text(form, R.id.tvCurrOilNo).isEmpty());
        click(form, R.id.tvNext);
        assertEquals("Please enter the amount", toast());
        // Zero is typed to check that the amount must be above zero, after the empty-amount check
        // just before.
        type(form, R.id.etPrice, "0");
        click(form, R.id.tvNext);
        assertEquals("The amount must be above zero", toast());
        type(form, R.id.etPrice, amount);
        click(form, R.id.tvNext);
        Activity pay = AppStart.start(awaitScreen(sel, OilPayActivity.class));
        // Moving on to the pay screen also closes the fuel choice screen.
        assertTrue(sel.isFinishing());
        return pay;
    }

    /** The sum to pay as the pay screen works it out. */
    private static String expected(String amount, String pump, String ours) {
        // The litres are kept to 20 decimal places so that rounding happens only once, on the
        // final sum to two decimals.
        BigDecimal litre = new BigDecimal(amount).divide(new BigDecimal(pump), 20, RoundingMode.HALF_EVEN);
        // The discount is the litres times the gap between the pump price and our price.
        BigDecimal discount = litre.multiply(new BigDecimal(pump).subtract(new BigDecimal(ours)));
        return new BigDecimal(amount).subtract(discount).setScale(2, RoundingMode.HALF_EVEN).toPlainString();
    }
}
