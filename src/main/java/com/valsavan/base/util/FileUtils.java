/*
 * Maps each saved document or photo to a fixed file name in one app folder. The getters only build
 * paths and create nothing, so saving again through the same getter overwrites the earlier file.
 */
package com.valsavan.base.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.valsavan.base.app.App;

import java.io.File;

/**
 * Where the app keeps the files it saves, in its own external files folder (internal storage when
 * there is none).
 */
public class FileUtils {

    /**
     * name is resolved inside the chosen folder; for example "car.jpg" becomes car.jpg directly
     * under the external files dir.
     */
    private static File getSaveFile(Context context, String name) {
        // getExternalFilesDir returns null when shared storage isn't available; the files then go
        // under getFilesDir, so a path can differ between calls if storage comes and goes.
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), name);
    }

    public static File getSaveApkFile(Context context) {
        // A fixed name, so only one downloaded update is kept at a time.
        return getSaveFile(context, "update.apk");
    }

    public static File getWeightPaperFile(Context context) {
        return getSaveFile(context, "weight_paper.jpg");
    }

    public static File getSavePdfFile(Context context) {
        return getSaveFile(context, "agreement.pdf");
    }

    public static File getSaveSignedPdfFile(Context context) {
        return getSaveFile(context, "agreement_signed.pdf");
    }

    public static File getSaveAvatarFile(Context context) {
        return getSaveFile(context, "avatar.jpg");
    }

    public static File getSaveIdCardForgroundFile(Context context) {
        return getSaveFile(context, "id_card_front.jpg");
    }

    public static File getSaveIdCardBackgroundFile(Context context) {
        return getSaveFile(context, "id_card_back.jpg");
    }

    public static File getSaveDriveCardForgroundFile(Context context) {
        return getSaveFile(context, "drive_card_front.jpg");
    }

    public static File getSaveDriveCardBackgroundFile(Context context) {
        return getSaveFile(context, "drive_card_back.jpg");
    }

    public static File getSaveDriveCardThirdFile(Context context) {
        return getSaveFile(context, "drive_card_third.jpg");
    }

    public static File getSaveCertificationCardForgroundFile(Context context) {
        return getSaveFile(context, "certification_card_front.jpg");
    }

    public static File getSaveCarFile(Context context) {
        return getSaveFile(context, "car.jpg");
    }

    public static File getSaveDriveLisenseFile(Context context) {
        return getSaveFile(context, "drive_license.jpg");
    }

    public static File getSaveDriveLisenseSecondFile(Context context) {
        return getSaveFile(context, "drive_license_second.jpg");
    }

    public static File getSaveDriveLisenseThirdFile(Context context) {
        return getSaveFile(context, "drive_license_third.jpg");
    }

    public static File getSaveTransCertiFile(Context context) {
        return getSaveFile(context, "trans_certi.jpg");
    }

    public static File getSaveLicenceNoFile(Context context) {
        return getSaveFile(context, "licence_no.jpg");
    }

    public static void delete(File file) {
        // Null or absent files are skipped; whether the delete succeeded isn't reported.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** A content uri for another app (such as the installer) to read the file. */
    public static Uri getUri(String path) {
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared with that authority; getUriForFile throws IllegalArgumentException for a path
        // outside its configured roots.
        return FileProvider.getUriForFile(App.instance, App.instance.getPackageName() + ".fileprovider", new File(path));
    }
}
