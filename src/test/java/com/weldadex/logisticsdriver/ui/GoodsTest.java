/*
 * Drives the goods flow through the real screens against a test back end. The first test filters
 * the goods hall by start city, opens one good and takes it with the driver's vehicle. It then
 * checks the waybills tab and the back end's records, and that a second confirm screen for the
 * same good is refused. The second test stops the back end before confirming, so the lookup fails.
 * Screens are started one by one from the intents the previous screen fired, and results are
 * handed back with returnResult.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.GoodSrcDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderSuccessActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectVehicleActivity;
import com.weldadex.logisticsdriver.ui.fragment.GoodSrcFragment;
import com.weldadex.logisticsdriver.ui.fragment.OrderFragment;

import org.junit.Test;

/** An audited driver with a vehicle filters the goods, opens one and takes it. */
public class GoodsTest extends AppTest {

    @Test
    public void driverPicksACityOpensGoodsAndTakesThemWithHisVehicle() {
        Activity main = openMainAsAuditedDriver("13800000071");
        addApprovedVehicle(backend, "粤B71000");
        View goods = fragment(main, GoodSrcFragment.class).getView();
        RecyclerView rows = goods.findViewById(R.id.rc_view);
        // The unfiltered first page must hold 10 goods before a city is picked, so the later drop
        // to 1 row shows the filter took effect.
        await(() -> rows.getAdapter().getItemCount() == 10);
        pickCity(main, R.id.tv_city_start, "广州市");
        assertEquals("广州市", text(goods, R.id.tv_city_start));
        await(() -> rows.getAdapter().getItemCount() == 1);

        tapRow(rows, 0);
        Activity detail = AppStart.start(awaitScreen(main, GoodSrcDetailActivity.class));
        View shown = detail.getWindow().getDecorView();
        // Waits for the good's name so the detail has loaded before confirming.
        await(() -> "Textiles".equals(text(shown, R.id.tv_good_name)));
        click(shown, R.id.tvConfirm);
        Activity order = AppStart.start(awaitScreen(detail, RecOrderActivity.class));
        View form = order.getWindow().getDecorView();
        // Confirming with no vehicle chosen is refused on the screen itself with a toast.
        click(form, R.id.tvConfirm);
        assertEquals("Please choose a vehicle", toast());
        // Afterwards both this screen and the second confirm screen hold the vehicle; the second
        // is kept for the refusal at the end.
        Activity second = chooseVehicle(order);
        click(form, R.id.tvConfirm);
        Activity success = AppStart.start(awaitScreen(order, RecOrderSuccessActivity.class));
        // Taking the good closes the detail and confirm screens behind the success screen.
        assertTrue(detail.isFinishing());
        assertTrue(order.isFinishing());
        assertEquals(RecOrderSuccessActivity.class, success.getClass());
        assertEquals(3, backend.orderStatus("G10"));

        // The waybills tab loaded before the good was taken, so it is refreshed by hand to pick up
        // the new waybill.
        OrderFragment current = fragments(main, OrderFragment.class).get(0);
        current.onRefresh(current.getView().findViewById(R.id.refreshLayout));
        RecyclerView waybills = current.getView().findViewById(R.id.rcView);
        // allText joins every text in the first row, so the good's name may sit in any of its text
        // views.
        await(() -> waybills.getAdapter().getItemCount() > 0 && allText(row(waybills, 0)).contains("Textiles"));
        assertEquals(15, backend.waybillCount("13800000071"));

        // The second screen still holds the same good, which is now taken, so its confirm is
        // turned down with the back end's message.
        click(second.getWindow().getDecorView(), R.id.tvConfirm);
        awaitToast("this order can no longer be taken");
    }

    @Test
    public void failedOrderLookupOnTakeIsShown() {
        Activity main = openMainAsAuditedDriver("13800000072");
        RecyclerView rows = fragment(main, GoodSrcFragment.class).getView().findViewById(R.id.rc_view);
        await(() -> rows.getAdapter().getItemCount() == 10);
        tapRow(rows, 0);
        Activity detail = AppStart.start(awaitScreen(main, GoodSrcDetailActivity.class));
        View shown = detail.getWindow().getDecorView();
        await(() -> !text(shown, R.id.tv_good_name).isEmpty());
        // The back end is stopped only now, so the detail is shown but the lookup made on confirm
        // fails.
        backend.stop();
        click(shown, R.id.tvConfirm);
        awaitToast("Could not load the order");
    }

    /** Opens a second confirm screen for the same order, then chooses the vehicle on the first. */
    private Activity chooseVehicle(Activity order) {
        // Starting the same intent again gives a second, independent confirm screen for the same
        // good.
        Activity other = AppStart.start(order.getIntent());
        for (Activity screen : new Activity[] {other, order}) {
            click(screen.getWindow().getDecorView(), R.id.tvVehicle);
            Intent choosing = awaitScreen(screen, SelectVehicleActivity.class);
            Activity select = AppStart.start(choosing);
            RecyclerView vehicles = select.findViewById(R.id.rcVehicles);
            // Exactly one vehicle is listed: the approved one added for this driver.
            await(() -> vehicles.getAdapter().getItemCount() == 1);
            row(vehicles, 0).findViewById(R.id.llCar).performClick();
            click(select.getWindow().getDecorView(), R.id.tvConfirm);
            // Hands the selection screen's result back to the screen that started it, as the
            // system would when it finishes.
            returnResult(screen, choosing, select);
            assertEquals("粤B71000", text(screen.getWindow().getDecorView(), R.id.tvVehicle));
        }
        return other;
    }

    /**
     * Gathers the text of a view tree depth first. A TextView yields its text and a space, a
     * ViewGroup yields the joined texts of its children, and any other view yields an empty
     * string. For example, a row with the texts "Textiles" and "10t" gives "Textiles 10t ".
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(allText(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
