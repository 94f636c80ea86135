/*
 * Walks the app's chain of screens under Robolectric. It begins with the launcher intent, builds
 * and shows each activity from the intent that started it, and saves that activity's window as a
 * numbered PNG. It then polls for the next intent that the activity starts. The loop ends when an
 * activity starts nothing within the wait.
 */
package com.brinodex.abc123learn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the phone: the manifest's launcher activity,
 * then each activity that the app itself starts, saving a picture of each screen to
 * target/screens/. Not a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // screen numbers the files so they sort in launch order; the first screen's file begins
        // with "1-".
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, resume and the first layout, so the decor view has a
            // size before it is drawn.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            View window = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File file = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Showing " + type.getSimpleName() + ": " + file);
            // Waits up to 3 s for the activity to start the next one.
            intent = null;
            for (int wait = 0; wait < 30 && intent == null; wait++) {
                // A real sleep gives the activity's own threads time to run, and idling the main
                // looper then runs what they posted; getNextStartedActivity stays null until
                // something is started.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }
}
