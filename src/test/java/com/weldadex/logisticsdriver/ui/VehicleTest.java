/*
 * Robolectric UI tests for an audited driver's vehicle list: adding, reviewing, editing after a
 * rejection, viewing, deleting, and the errors shown along the way. The list's adapter always
 * holds one extra row that carries the add button, so its count is the number of vehicles plus
 * one, and new vehicles appear above that row. A child screen's result is handed back to its
 * caller with returnResult, which stands in for the platform delivering it. Back-end calls reject
 * a vehicle, count the vehicles left, or stop the server, and the saved token is swapped out to
 * make a single request fail.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.AppStart;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ui.activity.AddVehicleActivity;
import com.weldadex.logisticsdriver.ui.activity.VehicleActivity;
import com.weldadex.logisticsdriver.ui.activity.VehicleTypeActivity;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.location.SharedPrefUtils;

/** An audited driver's vehicles, from the me tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleTest extends AppTest {

    /**
     * A plate number that passes the add form's check; the test with wrong input shows that a
     * plate one character shorter is refused.
     */
    private static final String PLATE = "粤B12345";

    @Test
    public void driverAddsAVehicleEditsItAfterARejectionAndDeletesIt() {
        Activity main = openMainAsAuditedDriver("13800000061");
        View me = fragment(main, MeFragment.class).getView();
        click(me, R.id.ll_cars);
        VehicleActivity list = (VehicleActivity) AppStart.start(awaitScreen(main, VehicleActivity.class));
        RecyclerView rows = list.findViewById(R.id.rc_cars);
        // A driver with no vehicles still sees one row, the one that holds the add button.
        await(() -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).findViewById(R.id.llAdd).performClick();
        Intent adding = awaitScreen(list, AddVehicleActivity.class);
        Activity add = AppStart.start(adding);
        View form = add.getWindow().getDecorView();
        type(form, R.id.etPlateNum, PLATE);
        click(form, R.id.llCarType);
        Intent typing = awaitScreen(add, VehicleTypeActivity.class);
        Activity types = AppStart.start(typing);
        RecyclerView typeRows = types.findViewById(R.id.rc_types);
        await(() -> typeRows.getAdapter().getItemCount() > 0);
        row(typeRows, 0).findViewById(R.id.llCheck).performClick();
        click(types.getWindow().getDecorView(), R.id.tv_save);
        // The type chosen on the child screen reaches the add form only once its result is handed
        // back to it here.
        returnResult(add, typing, types);
        assertEquals("Heavy semi-trailer tractor", text(form, R.id.tvCarType));
        click(form, R.id.llPlateColor);
        choose("Yellow");
        type(form, R.id.etWeight, "30");
        takePhoto(add, R.id.ivCarPhoto);
        awaitUploaded(form, R.id.ivCarPhoto);
        takePhoto(add, R.id.ivDriveLicensePhoto);
        // The driving licence photo also sets off recognition, which fails with this toast, but
        // the photo itself is still uploaded.
        awaitToast("OCR service not available");
        awaitUploaded(form, R.id.ivDriveLicensePhoto);
        takePhoto(add, R.id.ivDriveLicenseSecondPhoto);
        awaitUploaded(form, R.id.ivDriveLicenseSecondPhoto);
        takePhoto(add, R.id.ivTransCertiPhoto);
        awaitUploaded(form, R.id.ivTransCertiPhoto);
        click(form, R.id.tvSave);
        awaitToast("Vehicle added, under review");
        assertTrue(add.isFinishing());
        // Handing the add screen's result back to the list makes it reload, so the new vehicle
        // shows up above the add row.
        returnResult(list, adding, add);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(PLATE, text(row(rows, 0), R.id.tv_code));
        assertEquals("Under review", text(row(rows, 0), R.id.tv_status));
        // The me tab counts only vehicles, so it shows one even though the list holds two rows.
        await(() -> "1 vehicles".equals(text(me, R.id.tv_cars_num)));

        backend.rejectVehicle(PLATE, "the licence photo is blurred");
        // onRefresh is called directly to reload the list after the back end has changed.
        list.onRefresh(list.findViewById(R.id.refreshLayout));
        await(() -> "Rejected".equals(text(row(rows, 0), R.id.tv_status)));
        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        Intent editing = awaitScreen(list, AddVehicleActivity.class);
        Activity edit = AppStart.start(editing);
        View editForm = edit.getWindow().getDecorView();
        await(() -> text(editForm, R.id.tvRejectReason).contains("the licence photo is blurred"));
        // Saving without changing anything sends the vehicle for review again.
        click(editForm, R.id.tvSave);
        awaitToast("Vehicle updated, under review");
        returnResult(list, editing, edit);
        await(() -> "Under review".equals(text(row(rows, 0), R.id.tv_status)));

        row(rows, 0).findViewById(R.id.tv_detail).performClick();
        // Detail reuses the add screen in a read-only mode, with its save button hidden.
        Activity detail = AppStart.start(awaitScreen(list, AddVehicleActivity.class));
        View shown = detail.getWindow().getDecorView();
        await(() -> PLATE.equals(text(shown, R.id.etPlateNum)));
        assertEquals(View.GONE, shown.findViewById(R.id.tvSave).getVisibility());

        String token = SharedPrefUtils.getStringValue("shared_preference_token", "");
        // An invalid token makes the delete request fail; the real token is saved first and must
        // be put back before the second try.
        SharedPrefUtils.putStringValue("shared_preference_token", "no-such-token");
        row(rows, 0).findViewById(R.id.tv_del).performClick();
        dialog("Delete this vehicle?").findViewById(R.id.tvSure).performClick();
        awaitToast("Could not delete the vehicle");
        SharedPrefUtils.putStringValue("shared_preference_token", token);
        row(rows, 0).findViewById(R.id.tv_del).performClick();
        dialog("Delete this vehicle?").findViewById(R.id.tvSure).performClick();
        awaitToast("Vehicle removed from your account");
        // Only the add row is left, and the back end confirms that the driver has no vehicles.
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(0, backend.vehicleCount("13800000061"));
    }

    @Test
    public void wrongInputAndBackEndFailuresAreShown() {
        Activity main = openMainAsAuditedDriver("13800000062");
        // The back end is stopped before the list opens, so loading fails, and the list keeps only
        // its add row.
        backend.stop();
        click(fragment(main, MeFragment.class).getView(), R.id.ll_cars);
        Activity list = AppStart.start(awaitScreen(main, VehicleActivity.class));
        RecyclerView rows = list.findViewById(R.id.rc_cars);
        awaitToast("Could not load your vehicles");
        assertEquals(1, rows.getAdapter().getItemCount());

        row(rows, 0).findViewById(R.id.llAdd).performClick();
        Activity add = AppStart.start(awaitScreen(list, AddVehicleActivity.class));
        View form = add.getWindow().getDecorView();
        // A plate that is one character short is refused before anything is sent.
        type(form, R.id.etPlateNum, "粤B1234");
        click(form, R.id.tvSave);
        assertEquals("Please check the plate number", toast());
        type(form, R.id.etPlateNum, PLATE);
        click(form, R.id.llPlateColor);
        choose("Blue");
        // With a valid plate and a colour but no photos, saving stops at the missing vehicle
        // photo.
        click(form, R.id.tvSave);
        assertEquals("Please add a photo of the vehicle", toast());

        click(form, R.id.llCarType);
        AppStart.start(awaitScreen(add, VehicleTypeActivity.class));
        awaitToast("Could not load the vehicle types");
    }
}
