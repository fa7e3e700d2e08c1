/*
 * Singleton that fetches one city-level location fix for whoever is waiting. Adding a listener
 * restarts SDK updates. The callback re-requests while the fix has no city, then passes the fix to
 * each registered listener and stops updates. The listener list is the shared state, and every
 * access to it locks on the list itself.
 */
package app.location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.valsavan.base.app.App;
import com.valsavan.base.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocationManager {

	private final List<LocationListener> listeners = new ArrayList<>();

	private TencentLocationListener locationListener = new TencentLocationListener() {
		@Override
		public void onLocationChanged(TencentLocation location, int error,
									  String reason) {
			// Fixes with any other error code are ignored, which leaves updates running and
			// listeners waiting.
			if (error == TencentLocation.ERROR_OK) {

				if (location.getCity() == null) {
					// A fix without a city restarts the request instead of reaching listeners.
					requestLocation();
				} else {

					synchronized (listeners) {
						// A copy: each listener removes itself when it hears the fix.
						for (LocationListener listener : new ArrayList<>(listeners)) {
							if (listener != null) {
								listener.onLocationChanged(location);
							}
						}
					}

					// Updates stop after one delivery; another fix needs setLocationListener or
					// init again.
					release();
				}
			}
		}



		@Override
		public void onStatusUpdate(String s, int i, String s1) {

		}
	};

	public interface LocationListener {
		void onLocationChanged(TencentLocation location);
	}

	private TencentLocationManager locationManager;
	private TencentLocationRequest locationRequest;

	private static class InstanceHolder {
		private static LocationManager instance = new LocationManager();
	}

	public static LocationManager getInstance() {
		return InstanceHolder.instance;
	}

	public void init() {
		requestLocation();
	}

	public void release() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
			locationManager = null;
		}
	}

	private LocationManager() {

	}

	private void requestLocation() {
		// Removes the current subscription first, so repeated calls never stack registrations on
		// the SDK.
		release();
		// 申请腾讯位置服务定位
		locationRequest = TencentLocationRequest.create();
		locationRequest.setInterval(10000);
		locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
		locationRequest.setAllowCache(true);
		locationManager = TencentLocationManager.getInstance(App.instance);
		locationManager.requestLocationUpdates(locationRequest,
				locationListener);
	}

	public void removeListener(LocationListener listener) {
		synchronized (listeners) {
			Logger.debug("locCity::removeListener");
            // Matches by identity and removes every occurrence, since setLocationListener accepts
            // duplicates.
            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
					if((LocationListener) iterator.next()==listener)
						iterator.remove();
            }
		}
	}

	/**
	 * There is no duplicate check, so a listener added twice hears each fix twice. Every call also
	 * restarts the request.
	 */
	public void setLocationListener(LocationListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
			requestLocation();
		}
	}

}
