package com.weldadex.logisticsdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.valsavan.base.api.network.ApiServiceFactory;
import com.cjt2325.cameralibrary.CameraActivity;
import com.weldadex.logisticsdriver.session.SessionManager;
import com.weldadex.logisticsdriver.ui.activity.DriverAuthActivity;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.AddVehicleParamVo;
import com.weldadex.network.vo.UploadVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.ellazo.ComplaintApi;
import net.ellazo.VehicleApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * Shared setup: the app under Robolectric with the stand-in back end on the address the app's
 * setting names, and small helpers to use the screens as a person does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        // Each test starts its own back end on the setting's port, so the test fails if something
        // already listens there.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        backend = BackendServer.start(port);
        // In debug mode the router shows which path it was asked for when no screen has it yet.
        ARouter.openDebug();
    }

    /** FileProvider keeps the folders of the app it first served; each test is a new app. */
    @Before
    public void forgetFileProviderFolders() throws ReflectiveOperationException {
        // Reads FileProvider's private static field by name, so this breaks if the library renames
        // it.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopBackend() {
        // A minute passes: running code countdowns end, as they would before the next person came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        backend.stop();
        // Clears the router so the next test's app registers its routes again.
        ARouter.getInstance().destroy();
    }

    /** Waits, running the main thread, until the condition holds (network answers arrive). */
    public static void await(BooleanSupplier condition) {
        // 20 s in all. The condition is checked before any work is run, so one that already holds
        // returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppStart.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the work the click posted, for example starting a request.
        AppStart.idle();
    }

    public static String toast() {
        AppStart.idle();
        // Null when no toast was shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at position of a list, laid out as the screen shows it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // 1080 px wide and at most 20000 px tall, so every row is laid out. A row that falls
        // beyond that has no holder, and this then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position of a list with a finger, as its item touch listener reads it. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        View item = row(list, position);
        // The row's centre, in the list's coordinates as dispatchTouchEvent expects.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time, and the up comes 50 ms later, well under the long-press
        // time, so it reads as a tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppStart.idle();
    }

    /** Taps the screen's bank field and picks that bank in the bank list; it goes back. */
    public static void pickBank(Activity screen, String bank) {
        click(screen.getWindow().getDecorView(), R.id.tv_open_bank);
        Intent choosing = awaitScreen(screen, com.weldadex.bankselect.OpenBankActivity.class);
        Activity banks = AppStart.start(choosing);
        androidx.recyclerview.widget.RecyclerView list = banks.findViewById(R.id.rc_bank);
        // The bank list loads from the back end, so wait for the first rows.
        await(() -> list.getAdapter().getItemCount() > 0);
        // With no matching title nothing is tapped, and the bank screen's result is handed back
        // anyway.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (bank.equals(text(row(list, i), R.id.title))) {
                row(list, i).findViewById(R.id.title).performClick();
                break;
            }
        }
        returnResult(screen, choosing, banks);
    }

    /** Taps the screen's field with that id and picks the city in the city list; it goes back. */
    public static void pickCity(Activity screen, int field, String city) {
        click(screen.getWindow().getDecorView(), field);
        Intent picking = AppStart.awaitStartedActivity(screen);
        Activity picker = AppStart.start(picking);
        android.widget.ListView cities = find(picker.findViewById(android.R.id.content), android.widget.ListView.class);
        int position = 0;
        // The city must be in the list, since the search has no end bound.
        while (!city.equals(cities.getItemAtPosition(position))) {
            position++;
        }
        // A null view is passed, so the list's item listener gets the position and id only.
        cities.performItemClick(null, position, position);
        returnResult(screen, picking, picker);
    }

    /** The text the TextView with that id under root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the choice with the given text in the pop-up list that is showing. */
    public static void choose(String text) {
        // Throws when no pop-up was ever shown. Only direct children of the content view are
        // searched.
        ViewGroup choices = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < choices.getChildCount(); i++) {
            View choice = choices.getChildAt(i);
            // Matches the whole text exactly, and only on views that have a click listener.
            if (choice instanceof TextView && choice.hasOnClickListeners() && text.equals(((TextView) choice).getText().toString())) {
                choice.performClick();
                AppStart.idle();
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    /** Taps a photo slot; where the screen first asks how to get the picture, takes the camera. */
    private static void tapSlot(Activity screen, int slot) {
        click(screen.getWindow().getDecorView(), slot);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest pop-up may be an older one already closed, hence the check that it is
        // showing.
        if (pop != null && pop.isShowing()) {
            choose("Take a photo");
        }
    }

    /** Waits until the photo slot's upload has ended. */
    public static void awaitUploaded(View screen, int slot) {
        // This passes at once if progress is not showing yet, so call it only after the upload has
        // begun.
        await(() -> !((com.valsavan.base.widget.ProgressImageView) screen.findViewById(slot)).getShowProgress());
    }

    /** A picture uploaded through the back end's upload call, as the app uploads; its path. */
    public static String uploadPicture() {
        // The key closes the part name's quotes and adds a filename, so the header reads
        // name="files";filename="photo.jpg". The three bytes are not a real image.
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), new byte[] {1, 2, 3});
        List<UploadVo> uploaded = ApiServiceFactory.createService(ComplaintApi.class)
                .upload(Collections.singletonMap("files\";filename=\"photo.jpg", picture))
                .map(new LogisStatusFunc<>()).blockingFirst();
        // One file was sent, so the first entry is its path.
        return uploaded.get(0).getPath();
    }

    /** The logged-in driver's documents, submitted through the back end with their pictures. */
    public static void submitDocuments(String name, String idCard) {
        String path = uploadPicture();
        com.weldadex.network.vo.LoginVo session = SessionManager.getInstance().getLoginVo();
        // Values are pasted into the JSON unescaped, so names and numbers must hold no quotes or
        // backslashes. One uploaded path serves all five pictures.
        String json = "{\"accountId\":\"" + session.getAccount().getAccountId() + "\",\"driverId\":\""
                + session.getDriver().getDriverId() + "\",\"realName\":\"" + name + "\",\"identityCard\":\"" + idCard
                + "\",\"IDcardFrontPic\":\"" + path + "\",\"IDcardObversePic\":\"" + path
                + "\",\"driverLicenseOriginalPic\":\"" + path + "\",\"driverLicenseSecondaryPic\":\"" + path
                + "\",\"qualificationPic\":\"" + path + "\"}";
        ApiServiceFactory.createService(ComplaintApi.class).authUpdate(Collections.singletonMap("json", json))
                .map(new LogisStatusFunc<>()).blockingFirst();
    }

    /** The driver's vehicle, added through the back end with its pictures and passed by the back office. */
    public static void addApprovedVehicle(BackendServer backend, String plate) {
        String path = uploadPicture();
        String json = "{\"truckNo\":\"" + plate + "\",\"licensePlateColor\":\"Yellow\",\"vehicleType\":\"Q11\","
                + "\"deadWeight\":\"30\",\"vehiclePic\":\"" + path + "\",\"drivingLicenseFirstPic\":\"" + path
                + "\",\"drivingLicenseSecondPic\":\"" + path + "\",\"transportLicensePic\":\"" + path
                + "\",\"relationId\":\"" + SessionManager.getInstance().getLoginVo().getAccount().getAccountId() + "\"}";
        // Parsing into AddVehicleParamVo and back sends only that class's fields under its own
        // names, and Gson leaves out the ones still null.
        ApiServiceFactory.createService(VehicleApi.class).addVehicle(Collections.singletonMap("json",
                new Gson().toJson(new Gson().fromJson(json, AddVehicleParamVo.class))))
                .map(new LogisStatusFunc<>()).blockingFirst();
        // The back office's approval needs the vehicle to exist, so it comes after the add.
        backend.approveVehicle(plate);
    }

    /** Waits for a shown dialog whose message is the given text; returns it. */
    public static android.app.Dialog dialog(String message) {
        return awaitDialog(d -> d.findViewById(R.id.tvMsg) != null
                && message.equals(((TextView) d.findViewById(R.id.tvMsg)).getText().toString()));
    }

    /** Waits for a shown dialog that holds a view with that id; returns it. */
    public static android.app.Dialog dialog(int id) {
        return awaitDialog(d -> d.findViewById(id) != null);
    }

    private static android.app.Dialog awaitDialog(java.util.function.Predicate<android.app.Dialog> which) {
        // A one-element array because the lambda can only capture effectively final locals.
        android.app.Dialog[] found = new android.app.Dialog[1];
        await(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // The shown-dialog list keeps dismissed dialogs too, hence the isShowing check.
                if (dialog.isShowing() && which.test(dialog)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a toast with the given text. */
    public static void awaitToast(String text) {
        // Only the latest toast counts, and it needs to contain the text rather than equal it.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    public static void returnResult(Activity to, Intent request, Activity finished) {
        // A screen that set no result reports RESULT_CANCELED with a null intent.
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppStart.idle();
    }

    /**
     * Starts the camera screen that was asked for, on a phone with a back camera (the driver
     * allowed the camera when the app started), and waits until its preview runs.
     */
    public static CameraActivity openCamera(Intent request) {
        // Installed before the camera screen starts, so the screen opens this phone camera.
        ShadowPhoneCamera.install();
        CameraActivity camera = (CameraActivity) AppStart.start(request);
        SurfaceView surface = find(camera.findViewById(R.id.camera), SurfaceView.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterates over a copy, since a callback may change the holder's callback list while it
        // runs.
        for (SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Robolectric's fake holder sends no surface events by itself, so created and changed are
        // sent by hand at a 720×1280 size.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        await(() -> ShadowPhoneCamera.previewing);
        return camera;
    }

    /** Taps a photo slot of the screen, takes the photo with the camera screen, hands it back. */
    public static void takePhoto(Activity screen, int slot) {
        tapSlot(screen, slot);
        photoFromCamera(screen);
    }

    /** Taps a photo tile (a list's row), takes the photo with the camera screen, hands it back. */
    public static void takePhoto(Activity screen, View tile) {
        // No idle is needed here, because awaitScreen runs the main thread while it waits.
        tile.performClick();
        photoFromCamera(screen);
    }

    private static void photoFromCamera(Activity screen) {
        Intent request = awaitScreen(screen, CameraActivity.class);
        CameraActivity camera = openCamera(request);
        shoot(camera);
        returnResult(screen, request, camera);
    }

    /**
     * Taps a photo slot of the screen, switches from the camera screen to the album and picks a
     * picture there with the system picker; the album's result goes back to the screen.
     */
    public static void pickFromAlbum(Activity screen, int slot) {
        tapSlot(screen, slot);
        CameraActivity camera = openCamera(awaitScreen(screen, CameraActivity.class));
        click(camera.getWindow().getDecorView(), R.id.image_sel);
        // The album is started for the original screen, not for the camera screen. The camera
        // closes cancelled.
        Intent request = awaitScreen(screen, com.huantansheng.easyphotos.ui.EasyPhotosActivity.class);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        Activity album = AppStart.start(request);
        Intent pick = AppStart.awaitStartedActivity(album);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64×48 JPEG, so decoding and cropping have actual pixels to work on.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 120, 40));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(album::isFinishing);
        returnResult(screen, request, album);
    }

    /** The cropper started for the picture crops it; its result goes back to the screen. */
    public static void cropAndUpload(Activity screen) {
        // The cropper is started by the screen itself once the picture comes back.
        Intent crop = AppStart.awaitStartedActivity(screen);
        Activity cropper = AppStart.start(crop);
        await(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        returnResult(screen, crop, cropper);
    }

    /** Taps the camera screen's shutter and waits until the screen closes. */
    public static void shoot(CameraActivity camera) {
        ((ViewGroup) camera.findViewById(R.id.llButton)).getChildAt(0).performClick();
        await(camera::isFinishing);
    }

    /** The first view of that type in the tree under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, with the root itself checked first, so the result is the topmost, leftmost
        // match.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        java.util.List<T> found = fragments(activity, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found.get(0);
    }

    /** The fragments of a type, nested ones included, in the order they were added. */
    public static <T extends Fragment> java.util.List<T> fragments(Activity activity, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        // Only FragmentActivity screens are supported. Others throw ClassCastException.
        collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    private static <T extends Fragment> void collect(java.util.List<Fragment> list, Class<T> type, java.util.List<T> found) {
        for (Fragment f : list) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            // Descends even into matches, so a parent comes before its nested fragments of the
            // same type.
            collect(f.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** Waits until the screen starts the given screen; returns the intent that starts it. */
    public static Intent awaitScreen(Activity from, Class<? extends Activity> type) {
        Intent next = AppStart.awaitStartedActivity(from);
        // Fails the test when another screen opened. An intent with no component throws here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Registers a driver through the register tab of the login screen; returns the intent of the
     * driver authentication screen that registering opens.
     */
    public Intent register(Activity login, String mobile, String password) {
        View form = fragment(login, com.weldadex.logisticsdriver.ui.fragment.RegistFragment.class).getView();
        type(form, R.id.et_user_name, mobile);
        click(form, R.id.tv_check_code);
        // The code the back end sent by text is known only after it has handled the request.
        await(() -> backend.lastSmsCode(mobile) != null);
        type(form, R.id.et_check_code, backend.lastSmsCode(mobile));
        type(form, R.id.et_pwd, password);
        type(form, R.id.et_pwd_repeat, password);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        click(form, R.id.regist_btn);
        return awaitScreen(login, DriverAuthActivity.class);
    }

    /** A new driver registers and goes on without verifying: the main screen. */
    public Activity openMainUnverified(String mobile) {
        Activity auth = AppStart.start(register(AppStart.launch(), mobile, "secret1"));
        // The exact text of the prompt shown to unverified drivers, and its confirm button leads
        // on to the main screen.
        dialog("Please verify as a driver before you take waybills").findViewById(R.id.tvSure).performClick();
        return AppStart.start(awaitScreen(auth, com.weldadex.logisticsdriver.ui.activity.MainActivity.class));
    }

    /** A driver whose documents (张三's) the back office passed logs in: the main screen. */
    public Activity openMainWithDocuments(String mobile) {
        Activity login = AppStart.launch();
        register(login, mobile, "secret1");
        submitDocuments("张三", "310104198506153611");
        backend.approveDriver(mobile);
        ((com.weldadex.logisticsdriver.ui.activity.LoginActivity) login).toLogin();
        login(login, mobile, "secret1");
        return AppStart.start(awaitScreen(login, com.weldadex.logisticsdriver.ui.activity.MainActivity.class));
    }

    /** A new driver registers, the back office approves them, they log in: the main screen. */
    public Activity openMainAsAuditedDriver(String mobile) {
        Activity login = AppStart.launch();
        register(login, mobile, "secret1");
        backend.approveDriver(mobile);
        ((com.weldadex.logisticsdriver.ui.activity.LoginActivity) login).toLogin();
        login(login, mobile, "secret1");
        // Takes whatever screen logging in opens, without checking its type.
        return AppStart.startNext(login);
    }

    /** Logs in through the login tab of the login screen. */
    public static void login(Activity login, String mobile, String password) {
        View form = fragment(login, com.weldadex.logisticsdriver.ui.fragment.LoginFragment.class).getView();
        type(form, R.id.et_user_name, mobile);
        type(form, R.id.et_pwd, password);
        // Cleared so that toast() afterwards reports only what the login showed.
        ShadowToast.reset();
        click(form, R.id.tv_login);
    }
}
