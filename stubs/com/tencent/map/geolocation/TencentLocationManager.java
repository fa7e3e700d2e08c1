// Stand-in for the Tencent location SDK (not served by the package registry): only the members this app calls.
// Hands requests on to Android's LocationManager (GPS and network) and its Geocoder, and reports each fix on the main thread.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class TencentLocationManager {

    private static final int ERROR_NO_PERMISSION = 1;
    private static final int ERROR_NO_PROVIDER = 2;

    private static TencentLocationManager instance;

    private final Context context;
    private final android.location.LocationManager system;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Relay> relays = new HashMap<>();
    private ExecutorService geocoding;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        system = (android.location.LocationManager)
                this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Replaces any earlier request of this listener. Returns 0 when the system accepted it;
     * otherwise 1 (no location permission) or 2 (no enabled provider), also reported to the
     * listener as an error.
     */
    public synchronized int requestLocationUpdates(TencentLocationRequest request,
            TencentLocationListener listener) {
        removeUpdates(listener);
        // Only level 3 gets a city and address looked up here, so a higher level such as the POI
        // level gets neither, unlike the Tencent SDK, where higher levels include the
        // administrative area.
        Relay relay = new Relay(listener, request.getRequestLevel()
                == TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        relays.put(listener, relay);
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            relay.fail(ERROR_NO_PERMISSION, "location permission not granted");
            // Codes 1 (no permission) and 2 (no enabled provider) are this stub's own; the Tencent
            // SDK gives these numbers other meanings, so a caller that checks them gets the stub's
            // meaning.
            return ERROR_NO_PERMISSION;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER,
                android.location.LocationManager.NETWORK_PROVIDER}) {
            if (system != null && system.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        try {
            for (String provider : providers) {
                system.requestLocationUpdates(provider, request.getInterval(), 0, relay,
                        Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            system.removeUpdates(relay);
            providers.clear();
        }
        if (providers.isEmpty()) {
            relay.fail(ERROR_NO_PROVIDER, "no location provider enabled");
            return ERROR_NO_PROVIDER;
        }
        return 0;
    }

    /** After this the listener hears nothing more, not even fixes already on their way. */
    public synchronized void removeUpdates(TencentLocationListener listener) {
        Relay relay = relays.remove(listener);
        if (relay != null && system != null) {
            system.removeUpdates(relay);
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private synchronized boolean active(Relay relay) {
        return relays.get(relay.listener) == relay;
    }

    private synchronized ExecutorService geocoding() {
        if (geocoding == null) {
            geocoding = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "TencentLocation-geocoder");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return geocoding;
    }

    /** Passes one listener's system callbacks on; silent once it is no longer the active one. */
    private final class Relay implements LocationListener {
        final TencentLocationListener listener;
        final boolean lookUpArea;

        Relay(TencentLocationListener listener, boolean lookUpArea) {
            this.listener = listener;
            this.lookUpArea = lookUpArea;
        }

        void fail(final int error, final String reason) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (active(Relay.this)) {
                        listener.onLocationChanged(new Fix(0, 0, null, null), error, reason);
                    }
                }
            });
        }

        @Override
        public void onLocationChanged(final Location location) {
            if (!active(this)) {
                return;
            }
            // Without a device Geocoder the fix carries no city or address, even when the
            // administrative area was asked for; the Tencent SDK looks these up itself.
            if (!lookUpArea || !Geocoder.isPresent()) {
                deliver(new Fix(location.getLatitude(), location.getLongitude(), null, null));
                return;
            }
            geocoding().execute(new Runnable() {
                @Override
                public void run() {
                    final Fix fix = lookUp(location);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (active(Relay.this)) {
                                deliver(fix);
                            }
                        }
                    });
                }
            });
        }

        private void deliver(Fix fix) {
            listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (active(this)) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (active(this)) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        }
    }

    /** Runs off the main thread: Geocoder blocks. City and address stay null if it finds nothing. */
    private Fix lookUp(Location location) {
        String city = null;
        String address = null;
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            }
        } catch (Exception e) {
            // No geocoding service or no network: the fix goes out without a city.
        }
        return new Fix(location.getLatitude(), location.getLongitude(), address, city);
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String address;
        private final String city;

        Fix(double latitude, double longitude, String address, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.city = city;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public String getCity() {
            return city;
        }
    }
}
