// Stand-in for Android Image Cropper, linchaolong fork (not served by the package registry): only the members this app calls.
// Holds the crop option values; the stand-in crops without showing a view.
package com.linchaolong.android.imagepicker.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * Only OFF in this stub; the library also has ON and ON_TOUCH.
     */
    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
