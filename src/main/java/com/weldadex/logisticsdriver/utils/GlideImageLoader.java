/*
 * Lets the banner load images through ImageLoadUtil; each path must be an Integer resource id, or
 * the cast throws.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoadUtil.load((Integer) path, imageView);
    }

}
