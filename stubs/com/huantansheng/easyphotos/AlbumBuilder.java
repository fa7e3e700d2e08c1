// Stand-in for EasyPhotos (not served by the package registry): only the members this app calls.
// Starts the picker activity for a result; the menus it could hide are never shown anyway.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class AlbumBuilder {

    private final Activity activity;

    AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Only the camera needs a file provider, and the camera is not offered. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean shown) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean shown) {
        return this;
    }

    /**
     * The activity gets RESULT_OK with an ArrayList of Photo under "keyOfEasyPhotosResult", or
     * RESULT_CANCELED.
     */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
