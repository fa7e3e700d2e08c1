// Stand-in for EasyPhotos (not served by the package registry): only the members this app calls.
// Lets the user pick one picture with the system picker and returns a copy of it in the app's cache.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Has no view of its own: give it a translucent theme and keep it across rotation in the manifest. */
public class EasyPhotosActivity extends Activity {

    private static final int PICK = 1;
    private static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Unlike EasyPhotos, which shows its own album grid, this stub hands the choice to the
        // system picker and returns one picture at most.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        final Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A picture from a cloud provider may have to be downloaded: copy it off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File copy = copy(picked);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (copy == null) {
                            setResult(RESULT_CANCELED);
                        } else {
                            ArrayList<Photo> photos = new ArrayList<>();
                            photos.add(new Photo(copy.getAbsolutePath(), Uri.fromFile(copy)));
                            setResult(RESULT_OK,
                                    new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos));
                        }
                        finish();
                    }
                });
            }
        }, "EasyPhotos-copy").start();
    }

    /** The picked picture as a file under cache/easyphotos, or null if it cannot be read. */
    private File copy(Uri uri) {
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "easyphotos");
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "."
                + (extension == null ? "jpg" : extension));
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                OutputStream target = new FileOutputStream(out);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        target.write(buffer, 0, n);
                    }
                } finally {
                    target.close();
                }
            } finally {
                in.close();
            }
            return out;
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
    }
}
