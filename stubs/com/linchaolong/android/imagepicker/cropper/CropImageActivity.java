// Stand-in for Android Image Cropper, linchaolong fork (not served by the package registry): only the members this app calls.
// Crops the centred largest rectangle of the requested aspect ratio and returns it as a JPEG in the app's cache.
package com.linchaolong.android.imagepicker.cropper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Has no view of its own: give it a translucent theme and keep it across rotation in the manifest. */
public class CropImageActivity extends Activity {

    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        final int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        final int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        // The crop is made at once on a worker thread and no screen is shown, unlike the library's
        // activity, which shows a crop view that the user adjusts and confirms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File cropped;
                try {
                    cropped = crop(source, aspectX, aspectY);
                } catch (Exception | OutOfMemoryError e) {
                    cropped = null;
                }
                final File result = cropped;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            setResult(RESULT_CANCELED);
                        } else {
                            CropImage.ActivityResult done =
                                    new CropImage.ActivityResult(Uri.fromFile(result));
                            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, done));
                        }
                        finish();
                    }
                });
            }
        }, "CropImage").start();
    }

    private File crop(Uri source, int aspectX, int aspectY) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        bitmap = rotate(bitmap, degrees(source));

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // This is always the centred largest rectangle of the ratio, where the library lets the
        // user place it. For example, a 4000x3000 photo is decoded with sample size 2 to
        // 2000x1500, and a 1:1 ratio then keeps 1500x1500 starting at x 250.
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
            } else {
                cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);

        File dir = new File(getCacheDir(), "cropped");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            stream.close();
        }
        return out;
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** The EXIF rotation; read from a file, or from a stream where Android can (API 24+). */
    private int degrees(Uri source) {
        try {
            ExifInterface exif;
            if (ContentResolver.SCHEME_FILE.equals(source.getScheme())) {
                exif = new ExifInterface(source.getPath());
            } else if (Build.VERSION.SDK_INT >= 24) {
                InputStream in = getContentResolver().openInputStream(source);
                if (in == null) {
                    return 0;
                }
                try {
                    exif = new ExifInterface(in);
                } finally {
                    in.close();
                }
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
