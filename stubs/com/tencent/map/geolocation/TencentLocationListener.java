// Stand-in for the Tencent location SDK (not served by the package registry): only the members this app calls.
// Receives fixes (or errors) and provider status changes, on the main thread.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** error is TencentLocation.ERROR_OK for a fix; otherwise location holds no position. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
