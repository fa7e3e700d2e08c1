// Stand-in for EasyPhotos (not served by the package registry): only the members this app calls.
// Entry point: builds an album request for an activity.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    /** The camera entry is not offered, whatever isShowCamera says. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera,
            ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
