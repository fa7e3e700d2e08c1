// Stand-in for Youth Banner 1.x (not served by the package registry): only the members this app calls.
// The app's hook that puts one banner image (a path, URL or resource id) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
