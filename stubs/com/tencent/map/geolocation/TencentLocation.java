// Stand-in for the Tencent location SDK (not served by the package registry): only the members this app calls.
// One position fix: coordinates, plus address and city when the device could look them up.
package com.tencent.map.geolocation;

public interface TencentLocation {

    /** The error code of a good fix. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    /** Null when the address could not be looked up. */
    String getAddress();

    /** Null when the city could not be looked up. */
    String getCity();
}
