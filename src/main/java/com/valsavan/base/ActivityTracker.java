/*
 * Static lists that the caller fills from activity lifecycle events; getForegroundActivity reads
 * them, and finishAll finishes every live activity.
 */
package com.valsavan.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities by state: alive (created, not destroyed), visible (started) and in
 * the foreground (resumed).
 */
public class ActivityTracker {

    private static final List<Activity> liveActivities = new ArrayList<>();
    private static final List<Activity> visibleActivities = new ArrayList<>();
    private static final List<Activity> foregroundActivities = new ArrayList<>();

    public static void addLiveActivity(Activity activity) {
        // Duplicates are not checked: adding the same activity twice lists it twice.
        liveActivities.add(activity);
    }

    public static void removeLiveActivity(Activity activity) {
        // List.remove drops only the first match, so an activity added twice stays listed once.
        liveActivities.remove(activity);
    }

    public static void addVisibleActivity(Activity activity) {
        visibleActivities.add(activity);
    }

    public static void removeVisibleActivity(Activity activity) {
        visibleActivities.remove(activity);
    }

    public static void addForegroundActivity(Activity activity) {
        foregroundActivities.add(activity);
    }

    public static void removeForegroundActivity(Activity activity) {
        foregroundActivities.remove(activity);
    }

    /**
     * The activity resumed last, else the one created last, else null.
     */
    public static Activity getForegroundActivity() {
        if (!foregroundActivities.isEmpty()) {
            // The last element is the activity added most recently.
            return foregroundActivities.get(foregroundActivities.size() - 1);
        }
        return liveActivities.isEmpty() ? null : liveActivities.get(liveActivities.size() - 1);
    }

    public static void finishAll() {
        // Loops over a copy, so removeLiveActivity calls made while activities finish can't make
        // the loop throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(liveActivities)) {
            activity.finish();
        }
    }
}
