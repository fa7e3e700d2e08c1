/*
 * Entry point that hands out an OCR builder bound to an activity.
 */
package com.baidu;

import androidx.fragment.app.FragmentActivity;

public class BaiduOcr {

    public static OcrBuilder createOcr(FragmentActivity activity) {
        return OcrBuilder.create(activity);
    }

}
