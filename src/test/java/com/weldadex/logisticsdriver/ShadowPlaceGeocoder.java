package com.weldadex.logisticsdriver;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * A device's geocoder for the tests: it names the place a test gives it (any Geocoder made while
 * it is set), and nothing else, as Robolectric's own geocoder does.
 */
@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {

    /** The address every lookup answers, or null: none known. */
    public static volatile Address place;

    @Implementation
    protected static boolean isPresent() {
        // Reports a geocoder, so code that checks isPresent goes on to call it.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Coordinates and maxResults are ignored. The answer holds at most one address, and is an
        // empty list when no place is set.
        List<Address> found = new ArrayList<>();
        if (place != null) {
            found.add(place);
        }
        return found;
    }

    @Resetter
    public static void reset() {
        // Robolectric runs this between tests, so a place set by one test never reaches the next.
        place = null;
    }
}
