/*
 * Loads images into views or targets with Glide, bound to the application context. Relative paths
 * first become full URLs by prefixing the picture server host. Every String overload keeps
 * absolute http or https URLs unchanged, and the placeholder, error and fallback images differ by
 * overload.
 */
package com.weldadex.logisticsdriver.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.weldadex.logisticsdriver.R;
import com.valsavan.base.app.App;

import logistics.driver.data.config.PicServerConfig;

/**
 * 描述：图片加载
 */

public class ImageLoadUtil {

    public static void load(String uri, ImageView iv) {
        // A null uri reaches Glide as null and shows the fallback image. Example: "upload/a.jpg"
        // becomes the host string followed directly by "upload/a.jpg", so the host must supply any
        // separating slash.
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = PicServerConfig.getPicServerHost() + uri;
        }
        Glide.with(App.instance)
                .load(uri)
                .placeholder(R.mipmap.image_loading)
                .error(R.mipmap.image_error)
                .fallback(R.mipmap.image_error)
                .into(iv);
    }

    public static void loadCircle(String uri, ImageView iv, int errorImage) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = PicServerConfig.getPicServerHost() + uri;
        }
        // The given image serves as placeholder, error and fallback image, and CircleCrop crops
        // the result to a circle.
        Glide.with(App.instance)
                .load(uri)
                .error(errorImage)
                .placeholder(errorImage)
                .fallback(errorImage)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
    }

    public static void loadPic(String uri, Target<Drawable> target) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = PicServerConfig.getPicServerHost() + uri;
        }
        // No placeholder or error images here; the target receives the drawable and handles
        // failures through its own callbacks.
        Glide.with(App.instance)
                .load(uri)
                .into(target);
    }


    /**
     * Resource ids need no host prefix and get no placeholder.
     */
    public static void load(int resId, ImageView iv) {
        Glide.with(App.instance)
                .load(resId)
                .into(iv);
    }

    public static void load(String uri, ImageView iv, int errorImage) {
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("https://") && !uri.startsWith("http://")) {
            uri = PicServerConfig.getPicServerHost() + uri;
        }
        Glide.with(App.instance)
                .load(uri)
                .placeholder(R.mipmap.image_loading)
                .error(errorImage)
                .fallback(errorImage)
                .into(iv);
    }
}
