// Stand-in for Tiny (not served by the package registry): only the members this app calls.
// Compresses a picture file to a JPEG in the temp (on Android: the app's cache) dir, off the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Tiny {

    private static final int MAX_SIDE = 1280;
    private static final int START_QUALITY = 80;
    private static final int MIN_QUALITY = 10;

    private static final Tiny INSTANCE = new Tiny();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Executor worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Tiny");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String path) {
        return new Source(path);
    }

    public static class FileCompressOptions {
        /** Keep the picture's pixel size; otherwise it is scaled down to fit about 1280 px. */
        public boolean isKeepSampling;
        /** Largest output in KB, reached by lowering the JPEG quality; 0 or less: no limit. */
        public float size;
    }

    public final class Source {
        private final String path;

        Source(String path) {
            this.path = path;
        }

        public FileCompress asFile() {
            return new FileCompress(path);
        }
    }

    public final class FileCompress {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompress(String path) {
            this.path = path;
        }

        public FileCompress withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final FileCompressOptions chosen = options;
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    String out = null;
                    Throwable error = null;
                    try {
                        out = compressFile(path, chosen);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean ok = error == null;
                    final String outfile = ok ? out : path;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(ok, outfile, failure);
                        }
                    });
                }
            });
        }
    }

    private static String compressFile(String path, FileCompressOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        if (!options.isKeepSampling) {
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            while (longest / decode.inSampleSize > MAX_SIDE) {
                decode.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = decode(path, decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        bitmap = upright(bitmap, path);

        int limit = options.size > 0 ? (int) Math.min(Integer.MAX_VALUE, options.size * 1024) : -1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (limit > 0 && bytes.size() > limit && quality > MIN_QUALITY) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();

        File out = File.createTempFile("tiny-", ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** Turns the bitmap as the camera's EXIF orientation says, since the JPEG written has none. */
    private static Bitmap upright(Bitmap bitmap, String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (turned != bitmap) {
            bitmap.recycle();
        }
        return turned;
    }
}
