/*
 * Walks the trailer screens reached by ARouter paths as a driver signed in through
 * openMainAsAuditedDriver. It covers the list with its empty state and add row, and the add form
 * with plate colour and three photo uploads. It also covers the read-only view of a saved trailer,
 * plate lookup on a fresh form, and choosing a trailer for a result. Each screen is caught with
 * awaitScreen and started with AppStart.start, and child results go back through returnResult. The
 * second test stops the backend part way through to reach the failed-load path.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.AddTrailerActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectTrailerActivity;
import com.weldadex.logisticsdriver.ui.activity.TrailerActivity;
import com.weldadex.network.vo.TrailerVo;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The driver's trailers, opened by their routes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrailerTest extends AppTest {

    /**
     * One plate is shared by every step, so the list row, the opened trailer, the lookup and the
     * chosen result are all matched against the trailer added here.
     */
    private static final String PLATE = "粤B1234挂";

    @Test
    public void driverAddsATrailerSeesItListedOpensItAndChoosesIt() {
        Activity main = openMainAsAuditedDriver("13800000071");
        ARouter.getInstance().build("/logis_app/TrailerActivity").navigation(main);
        TrailerActivity list = (TrailerActivity) AppStart.start(awaitScreen(main, TrailerActivity.class));
        // A new driver has no trailers, so the list shows its empty view first. Waiting for it
        // also ensures the load is done before tvBind is tapped.
        await(() -> list.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);

        click(list.getWindow().getDecorView(), R.id.tvBind);
        // The intent is kept so returnResult can deliver the add screen's result to the list.
        Intent adding = awaitScreen(list, AddTrailerActivity.class);
        Activity add = AppStart.start(adding);
        View form = add.getWindow().getDecorView();
        type(form, R.id.etPlateNum, PLATE);
        click(form, R.id.llPlateColor);
        choose("Yellow");
        takePhoto(add, R.id.ivDriveLicensePhoto);
        // Each photo waits for its upload before the next one, and camera and album are both used
        // as sources.
        awaitUploaded(form, R.id.ivDriveLicensePhoto);
        pickFromAlbum(add, R.id.ivDriveLicenseSecondPhoto);
        awaitUploaded(form, R.id.ivDriveLicenseSecondPhoto);
        takePhoto(add, R.id.ivTransCertiPhoto);
        awaitUploaded(form, R.id.ivTransCertiPhoto);
        click(form, R.id.tvSave);
        awaitToast("Trailer added, under review");
        returnResult(list, adding, add);
        RecyclerView rows = list.findViewById(R.id.rcCars);
        // After the add, the list holds two items, with the added trailer in row 0.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(PLATE, text(row(rows, 0), R.id.tvCarPlateNum));

        // Tapping a saved trailer reopens the add screen filled from the server with the save
        // button gone, so it serves as a view-only page.
        row(rows, 0).findViewById(R.id.llFirst).performClick();
        View shown = AppStart.start(awaitScreen(list, AddTrailerActivity.class)).getWindow().getDecorView();
        await(() -> PLATE.equals(text(shown, R.id.etPlateNum)));
        assertEquals("Yellow", text(shown, R.id.tvPlateColor));
        assertEquals(View.GONE, shown.findViewById(R.id.tvSave).getVisibility());

        // A fresh add form given a known plate fills in the colour and disables the plate field.
        // The second test shows the field stays enabled for an unknown plate.
        ARouter.getInstance().build("/logis_app/AddTrailerActivity").navigation(main);
        View again = AppStart.start(awaitScreen(main, AddTrailerActivity.class)).getWindow().getDecorView();
        type(again, R.id.etPlateNum, PLATE);
        await(() -> "Yellow".equals(text(again, R.id.tvPlateColor)));
        assertFalse(again.findViewById(R.id.etPlateNum).isEnabled());

        ARouter.getInstance().build("/logis_app/SelectTrailerActivity").navigation(main);
        Activity select = AppStart.start(awaitScreen(main, SelectTrailerActivity.class));
        // Submitting before any row is picked is refused, and the list load is awaited only after
        // this check.
        click(select.getWindow().getDecorView(), R.id.submit);
        assertEquals("Please choose a trailer", toast());
        RecyclerView choices = select.findViewById(R.id.rcTrailer);
        // Only the one trailer is offered here, with no add row.
        await(() -> choices.getAdapter().getItemCount() == 1);
        row(choices, 0).findViewById(R.id.llRoot).performClick();
        click(select.getWindow().getDecorView(), R.id.submit);
        assertTrue(select.isFinishing());
        // The choice comes back as a parcelable under selListBean in the result intent that
        // finishing sets.
        TrailerVo.ListBean chosen = shadowOf(select).getResultIntent()
                .getParcelableExtra("selListBean");
        assertEquals(PLATE, chosen.getTrailerNo());
    }

    @Test
    public void unknownPlateMissingPhotosAndAFailedListAreShown() {
        Activity main = openMainAsAuditedDriver("13800000072");
        ARouter.getInstance().build("/logis_app/AddTrailerActivity").navigation(main);
        Activity add = AppStart.start(awaitScreen(main, AddTrailerActivity.class));
        View form = add.getWindow().getDecorView();
        // For a plate not yet known, save is refused first on the missing colour and then on each
        // missing licence page in turn.
        type(form, R.id.etPlateNum, "粤B7654挂");
        click(form, R.id.tvSave);
        assertEquals("Please choose the plate colour", toast());
        click(form, R.id.llPlateColor);
        choose("Blue");
        click(form, R.id.tvSave);
        assertEquals("Please add the main page of the vehicle licence", toast());
        takePhoto(add, R.id.ivDriveLicensePhoto);
        awaitUploaded(form, R.id.ivDriveLicensePhoto);
        assertTrue(form.findViewById(R.id.etPlateNum).isEnabled());
        click(form, R.id.tvSave);
        assertEquals("Please add the second page of the vehicle licence", toast());

        // With the backend stopped, the list load fails. A toast shows, the list keeps only its
        // add row, and tapping that row still opens the add screen.
        backend.stop();
        ARouter.getInstance().build("/logis_app/TrailerActivity").navigation(main);
        Activity list = AppStart.start(awaitScreen(main, TrailerActivity.class));
        awaitToast("Could not load your vehicles");
        RecyclerView rows = list.findViewById(R.id.rcCars);
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.llAddCar).performClick();
        awaitScreen(list, AddTrailerActivity.class);
    }
}
