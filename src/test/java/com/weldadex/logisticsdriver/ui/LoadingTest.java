/*
 * Exercises waybills from the waybills tab: unloading a loaded waybill after its form checks,
 * starting one through the signing screen into loading, and correcting a loaded amount with a new
 * photo. The static helpers find the tab's list, locate a row by its waybill number, and open and
 * complete the unloading of WB261210004. LocationTest reuses openUnloading and confirm, so these
 * helpers rely on the same seeded waybills. Each screen is started from the intent the previous
 * one fired, and its result is returned by hand with returnResult.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.CalendarActivity;
import com.weldadex.logisticsdriver.ui.activity.LoadingActivity;
import com.weldadex.logisticsdriver.ui.activity.ModifyWayBillActivity;
import com.weldadex.logisticsdriver.ui.activity.SignActivity;
import com.weldadex.logisticsdriver.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Start, load and unload a waybill; modify one; from the waybills tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingTest extends AppTest {

    @Test
    public void driverUnloadsALoadedWaybillWithAWeighBillPhoto() {
        Activity main = openMainWithDocuments("13800000111");
        Activity unloading = openUnloading(main);
        RecyclerView rows = currentWaybills(main);
        View form = unloading.getWindow().getDecorView();
        // The checks run in order, weight first and then the weigh bill photo, and each refuses
        // with a toast.
        click(form, R.id.save_click);
        assertEquals("Please enter the unloaded weight", toast());
        type(form, R.id.et_weight, "27.5");
        click(form, R.id.save_click);
        assertEquals("Please add the unloading weigh bill", toast());
        // Month 11 is the twelfth month, since months count from 0; that day lies before the
        // waybill's loading, which the screen refuses.
        pickTime(unloading, 2026, 11, 1);
        assertEquals("Unloading cannot be before loading", toast());
        // A day far ahead is refused as a future time.
        pickTime(unloading, 2099, 0, 1);
        assertEquals("The time cannot be in the future", toast());

        confirm(unloading);
        // The back end must record the waybill at status 2, and the list row must then read
        // Unloading.
        assertEquals(2, backend.waybillStatus("13800000111", "WB261210004"));
        await(() -> "Unloading".contentEquals(((TextView) row(rows, position(rows, "WB261210004")).findViewById(R.id.tv_state)).getText()));
    }

    @Test
    public void startingAWaybillGoesThroughSigningIntoLoading() {
        Activity main = openMainWithDocuments("13800000112");
        RecyclerView rows = currentWaybills(main);
        // The waybill that has not been started shows Start on its action button.
        View start = row(rows, position(rows, "WB261211002")).findViewById(R.id.btn_action);
        assertEquals("Start", ((TextView) start).getText().toString());
        start.performClick();
        Intent signing = awaitScreen(main, SignActivity.class);
        Activity sign = AppStart.start(signing);
        ((CheckBox) sign.findViewById(R.id.cbAgreement)).setChecked(true);
        click(sign.getWindow().getDecorView(), R.id.tvSign);
        // Signing finishes the sign screen. Only then is its result handed back to main, which
        // then opens the loading screen.
        await(sign::isFinishing);
        returnResult(main, signing, sign);
        Activity loading = AppStart.start(awaitScreen(main, LoadingActivity.class));
        assertEquals("Loading", ((TextView) loading.findViewById(R.id.tv_loading_title)).getText().toString());
    }

    @Test
    public void driverCorrectsALoadedWaybillsAmount() {
        Activity main = openMainWithDocuments("13800000113");
        RecyclerView rows = currentWaybills(main);
        row(rows, position(rows, "WB261210002")).findViewById(R.id.btn_modify).performClick();
        Activity modify = AppStart.start(awaitScreen(main, ModifyWayBillActivity.class));
        View form = modify.getWindow().getDecorView();
        TextView amount = form.findViewById(R.id.et_load_weight);
        // The form is prefilled with the stored amount, 20, before it is edited.
        await(() -> "20".contentEquals(amount.getText()));
        // Clearing the amount checks that saving is refused without it.
        type(form, R.id.et_load_weight, "");
        click(form, R.id.tv_save);
        assertEquals("Please enter the loaded weight", toast());
        type(form, R.id.et_load_weight, "21.5");
        RecyclerView photos = modify.findViewById(R.id.rcView_load_photos);
        // Taking a photo from the first row's image adds a row to the photo list, so it grows from
        // 1 to 2.
        takePhoto(modify, row(photos, 0).findViewById(R.id.iv_photo));
        await(() -> photos.getAdapter().getItemCount() == 2);
        click(form, R.id.tv_save);
        awaitToast("The waybill is changed");
        // The back end stores the amount as typed, and the row shows it with a t suffix: 21.5
        // becomes "21.5t".
        assertEquals("21.5", backend.loadingAmount("13800000113", "WB261210002"));
        await(() -> "21.5t".contentEquals(((TextView) row(rows, position(rows, "WB261210002")).findViewById(R.id.tv_load_goods_weight)).getText()));
    }

    /**
     * Waits until the first waybill page has its adapter set and holds 10 rows; later lookups by
     * position assume these rows exist.
     */
    static RecyclerView currentWaybills(Activity main) {
        RecyclerView rows = fragments(main, OrderFragment.class).get(0).getView().findViewById(R.id.rcView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        return rows;
    }

    /**
     * Scans the rows for the one whose order number equals the id and returns its index. With no
     * match, it fails the test with an AssertionError naming the id.
     */
    static int position(RecyclerView rows, String waybillId) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (waybillId.contentEquals(((TextView) row(rows, i).findViewById(R.id.tv_order_num)).getText())) {
                return i;
            }
        }
        throw new AssertionError("no row " + waybillId);
    }

    /** Opens the unloading of the loaded waybill WB261210004 from the waybills tab. */
    static Activity openUnloading(Activity main) {
        RecyclerView rows = currentWaybills(main);
        // The action button of the loaded waybill opens the loading screen, where the unloading is
        // entered.
        row(rows, position(rows, "WB261210004")).findViewById(R.id.btn_action).performClick();
        return AppStart.start(awaitScreen(main, LoadingActivity.class));
    }

    /** Enters the unloaded weight and its weigh bill and confirms; waits until it is sent. */
    static void confirm(Activity unloading) {
        View form = unloading.getWindow().getDecorView();
        type(form, R.id.et_weight, "27.5");
        RecyclerView photos = unloading.findViewById(R.id.rc_view_photos);
        // Taking a photo from the first row's image adds a row, giving 2 before saving.
        takePhoto(unloading, row(photos, 0).findViewById(R.id.iv_photo));
        await(() -> photos.getAdapter().getItemCount() == 2);
        click(form, R.id.save_click);
        await(unloading::isFinishing);
    }

    /** Picks a day (month from 0) in the calendar screen. */
    private static void pickTime(Activity screen, int year, int month, int day) {
        click(screen.getWindow().getDecorView(), R.id.tv_time);
        // Tapping the time field opens the calendar screen; returnResult hands its chosen day back
        // to the form.
        Intent picking = awaitScreen(screen, CalendarActivity.class);
        Activity calendar = AppStart.start(picking);
        ((DatePicker) calendar.findViewById(R.id.date_picker)).updateDate(year, month, day);
        click(calendar.getWindow().getDecorView(), R.id.tv_confirm);
        returnResult(screen, picking, calendar);
    }
}
