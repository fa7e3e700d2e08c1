// Stand-in for the Tencent location SDK (not served by the package registry): only the members this app calls.
// What to ask for: how often, and whether the fix should name its city and address.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    /** Ask for the administrative area too: each fix gets its city and address looked up. */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private long interval = 10000;
    private int requestLevel;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Milliseconds between fixes. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Accepted, but only fresh fixes are reported: a stale cached fix handed over at once would
     * make a caller that re-requests on a fix without a city spin.
     */
    public TencentLocationRequest setAllowCache(boolean allowCache) {
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    long getInterval() {
        return interval;
    }

    int getRequestLevel() {
        return requestLevel;
    }
}
