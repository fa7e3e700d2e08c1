package com.weldadex.logisticsdriver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * Starts the app (README: start command): prints the screen it reaches and writes a picture of it
 * to target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The stand-in back end, in-process, unless one already runs on the setting's address.
        BackendServer backend = null;
        try {
            // Uri.getPort gives -1 when the setting's URL names no port.
            backend = BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        } catch (UncheckedIOException alreadyRunning) {
            System.out.println("Using the back end that already runs");
        }
        Activity screen = AppStart.launch();
        System.out.println("Started screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The qualifiers give 360×640 dp at xhdpi (2×), so this is a 720×1280 px picture. A zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // The path is relative to the working directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
        // Stops only a back end this run started itself, never one it found running.
        if (backend != null) {
            backend.stop();
        }
    }
}
