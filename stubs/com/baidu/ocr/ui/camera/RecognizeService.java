// Stand-in for the Baidu OCR SDK (not served by the package registry): only the members this app calls.
// Licence recognition; the OCR cloud can't be reached, so each call reports an OCRError.
package com.baidu.ocr.ui.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;

public final class RecognizeService {

    public interface ServiceListener {
        /** The recognition result as the service's JSON text. */
        void onResult(String result);

        void onError(OCRError error);
    }

    private RecognizeService() {
    }

    public static void recVehicleLicense(Context context, String filePath, ServiceListener listener) {
        reportUnavailable(listener);
    }

    public static void recDrivingLicense(Context context, String filePath, ServiceListener listener) {
        reportUnavailable(listener);
    }

    private static void reportUnavailable(final ServiceListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("OCR service not available"));
            }
        });
    }
}
