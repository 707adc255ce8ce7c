/*
 * Launches the app the way the launcher would and renders its first screen to a PNG: launch
 * resolves the package's launch intent to an activity class and builds it with Robolectric, and
 * start draws that activity's decor view into a bitmap and writes it under target.
 */
package com.example.foray.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The start: Robolectric, the app's host here, launches the activity that the manifest
// marks MAIN/LAUNCHER and the start screen is saved as a PNG.
// Run it with: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    // Starts the activity that Android would launch for this package
    static Activity launch() throws ClassNotFoundException {
        final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on so the activity sees the intent it was started with;
        // visible() lays out the window so the decor view has a size.
        return Robolectric.buildActivity(launcher, intent).setup().visible().get();
    }

    @Test
    public void start() throws Exception {
        final View screen = launch().getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes the canvas draw real pixels.
        screen.draw(new Canvas(bitmap));
        final File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen is saved in " + png);
    }

}
