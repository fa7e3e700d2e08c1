// Stand-in for the Baidu map SDK's LatLng (not served by the package registry): only the members this app calls.
// A plain pair of coordinates.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
