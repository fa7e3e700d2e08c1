/*
 * Checks that a location fix reaches both the fuel tab and the unloading. The fuel tab shows each
 * station's distance from the fix. The unloading's place is sent as "latitude,longitude address",
 * with the address taken from the shadow geocoder's place. Without the location permissions, the
 * place goes out as "null,null null". Fixes are simulated on the system location manager's shadow,
 * and at waits until the app stops listening, so each fix is known to have been taken.
 */
package com.weldadex.logisticsdriver.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.map.geolocation.TencentLocationManager;
import com.weldadex.logisticsdriver.AppTest;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.ShadowPlaceGeocoder;
import com.weldadex.logisticsdriver.ui.fragment.OilFragment;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The location fix, on the fuel tab and with an unloading confirmation. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationTest extends AppTest {

    /** The location service keeps the system service of the app it first served; each test is a new app. */
    @Before
    public void forgetLocationService() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = TencentLocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the receiver.
        instance.set(null, null);
    }

    @Test
    public void aFixGivesTheFuelTabItsDistancesAndTheUnloadingItsPlace() {
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider on the shadow location manager, the provider the simulated
        // fixes come from.
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address place = new Address(Locale.CHINA);
        place.setLocality("Shenzhen");
        place.setAddressLine(0, "118 Fuhai Road, Bao'an District, Shenzhen");
        // The address sent with the unloading comes from this place, even though the later fix
        // lies elsewhere.
        ShadowPlaceGeocoder.place = place;
        Activity main = openMainWithDocuments("13800000141");
        at(device, 22.7106, 113.8240); // about a kilometre north of the first station
        OilFragment oil = fragment(main, OilFragment.class);
        RecyclerView stations = oil.getView().findViewById(R.id.rcView);
        // The refresh reloads the stations after the fix, and the first row must then show "1.0
        // km".
        oil.onRefresh(oil.getView().findViewById(R.id.refreshLayout));
        await(() -> stations.getAdapter().getItemCount() > 0 && "1.0 km".contentEquals(
                ((TextView) row(stations, 0).findViewById(R.id.tv_dis)).getText()));

        Activity unloading = LoadingTest.openUnloading(main);
        // This second fix, taken after the unloading screen opened, is the one sent with the
        // unloading.
        at(device, 22.5431, 114.0579);
        LoadingTest.confirm(unloading);
        assertEquals("22.5431,114.0579 118 Fuhai Road, Bao'an District, Shenzhen",
                backend.unloadPlace("13800000141", "WB261210004"));
    }

    @Test
    public void withoutLocationPermissionTheUnloadingGoesOutWithoutAPlace() {
        Activity main = openMainWithDocuments("13800000142");
        // Permissions are denied only after the main screen is open, just before the unloading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoadingTest.confirm(LoadingTest.openUnloading(main));
        // With no fix and no address, each part of the place is sent as null.
        assertEquals("null,null null", backend.unloadPlace("13800000142", "WB261210004"));
    }

    /** The device finds itself there; waits until the app took the fix and stopped listening. */
    private static void at(LocationManager device, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Gives an accuracy of 5 metres and sets both the wall clock and the elapsed clock to now.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(device).simulateLocation(fix);
        await(() -> shadowOf(device).getLocationUpdateListeners().isEmpty());
    }
}
