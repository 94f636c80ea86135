/*
 * Checks the drawing screen from end to end under Robolectric. Each test opens it through
 * MainActivity's real grid click. It then inspects the text drawn on the tracing area, the area's
 * background colour, the audio clips asked of the media player, the gesture library and the
 * vibrator. Traces are replayed as touch events built from the activity's own stored gestures, so
 * a trace of the shown entry has to be recognised as correct.
 */
package com.brinodex.abc123learn.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.gesture.Gesture;
import android.gesture.GestureStroke;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.brinodex.abc123learn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawingActivityTest {

    /** The clips that the activity asked the player for, in order. */
    private final List<DataSource> clips = new ArrayList<>();

    /**
     * Runs before each test; JUnit builds a new test instance for every test, so clips starts
     * empty each time.
     */
    @Before
    public void recordClips() {
        // Maps each asset descriptor to a string keyed only by its offset in the APK, so a
        // DataSource built in clip() for the same asset compares equal to the one the activity
        // used.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            clips.add(source);
            // Every clip reports a 300 ms duration and no preparation delay, so preparing finishes
            // at once.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    /** Opens the drawing screen as the main screen does when the entry at position is chosen. */
    private static ActivityController<DrawingActivity> start(int tab, int position) {
        // A real MainActivity is needed because choose() clicks its grid to produce the Intent,
        // which keeps the extras exactly as the app sends them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = MainActivityTest.choose(main, tab, position);
        // Returns the controller rather than the activity, so a test can drive the later lifecycle
        // itself.
        return Robolectric.buildActivity(DrawingActivity.class, intent).setup();
    }

    private static DrawingActivity open(int tab, int position) {
        return start(tab, position).get();
    }

    /**
     * Builds the DataSource the activity would pass for an asset; under the transform above it
     * becomes "apk@" followed by the asset's start offset.
     */
    private static DataSource clip(DrawingActivity drawing, String name) throws IOException {
        try (AssetFileDescriptor asset = drawing.getAssets().openFd(name)) {
            return DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
        }
    }

    /** Draws the tracing area as a screen would and returns the texts drawn on it. */
    private static String draw(DrawingActivity drawing) {
        View area = drawing.gestureOverlay;
        Canvas canvas = new Canvas(Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888));
        area.draw(canvas);
        // ShadowCanvas records every drawText call, and joining them in order gives the whole
        // shown entry, such as "42" whether it was drawn in one call or in two.
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(shadow.getDrawnTextEvent(i).text);
        }
        return texts.toString();
    }

    /** Traces the stored gesture of the named entry on the tracing area, one touch per point. */
    private static void trace(DrawingActivity drawing, String name) {
        // Uses the first stored gesture under the entry's name, so the replayed points are exactly
        // those the library holds.
        Gesture gesture = drawing.gestureLibrary.getGestures(name).get(0);
        for (GestureStroke stroke : gesture.getStrokes()) {
            // points holds x, y pairs, so i steps by 2. For a stroke of three points (six floats),
            // i = 0 is DOWN, 2 is MOVE and 4 is UP, because 4 + 2 equals the length.
            for (int i = 0; i < stroke.points.length; i += 2) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN
                        : i + 2 == stroke.points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                drawing.gestureOverlay.dispatchTouchEvent(
                        MotionEvent.obtain(0, 0, action, stroke.points[i], stroke.points[i + 1], 0));
            }
            // Advances the main looper's clock 100 ms between strokes, like a pause between
            // strokes on a real screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The final 2 s of looper time lets any delayed handling of the finished gesture run
        // before the test reads its effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Requires the background to be a ColorDrawable; any other drawable fails the cast.
     */
    private static int background(DrawingActivity drawing) {
        return ((ColorDrawable) drawing.gestureOverlay.getBackground()).getColor();
    }

    private static int color(DrawingActivity drawing, int id) {
        return drawing.getResources().getColor(id);
    }

    @Test
    public void opensOnTheChosenEntryWithItsClipAndGestures() throws IOException {
        // Tab 0, position 2 is C; its clip is named by the index, not by the letter.
        DrawingActivity letters = open(0, 2);
        assertEquals("C", draw(letters));
        assertEquals(color(letters, R.color.yellow), background(letters));
        // The list must hold exactly one clip, so opening requests the entry's clip and nothing
        // before it.
        assertEquals(List.of(clip(letters, "english/2.mp3")), clips);
        assertEquals(26, letters.gestureLibrary.getGestureEntries().size());

        // clips builds up across both opens in this one test, so it is emptied before the second.
        clips.clear();
        DrawingActivity numbers = open(1, 42);
        assertEquals("42", draw(numbers));
        assertEquals(List.of(clip(numbers, "number/42.mp3")), clips);
        // The number screen's library holds all 101 entries, one for each grid item.
        assertEquals(101, numbers.gestureLibrary.getGestureEntries().size());
    }

    @Test
    public void aTraceOfTheEntryTurnsTheAreaGreenWithASound() throws IOException {
        DrawingActivity drawing = open(0, 2);
        trace(drawing, "C");
        assertEquals(color(drawing, R.color.green), background(drawing));
        // Only the last clip is checked, because the entry's own clip was requested first, on
        // opening.
        assertEquals(clip(drawing, "response/correct.mp3"), clips.get(clips.size() - 1));
    }

    @Test
    public void aTraceOfAnotherEntryTurnsTheAreaRedAndVibrates() {
        DrawingActivity drawing = open(1, 42);
        // 7 is a different entry from 42, so this trace counts as wrong; the vibrator shadow
        // records the 100 ms that was asked for.
        trace(drawing, "7");
        assertEquals(color(drawing, R.color.red), background(drawing));
        assertEquals(100, shadowOf(drawing.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void nextShowsAndChecksTheFollowingEntry() throws IOException {
        DrawingActivity drawing = open(0, 2);
        // btn1 moves from C at index 2 to D at index 3, so the new clip is the one named by index
        // 3.
        drawing.findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D", draw(drawing));
        assertEquals(clip(drawing, "english/3.mp3"), clips.get(clips.size() - 1));

        // Tracing D afterwards shows that the check follows the new entry, not the one the screen
        // was opened on.
        trace(drawing, "D");
        assertEquals(color(drawing, R.color.green), background(drawing));
    }

    @Test
    public void nextPastTheLastEntryOpensTheMainScreen() {
        // Position 100 is the last of the 101 numbers, so btn1 has no following entry.
        DrawingActivity drawing = open(1, 100);
        drawing.findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        draw(drawing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(drawing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextKeepsTheScreenAliveAndClosingReleasesThePlayer() {
        ActivityController<DrawingActivity> controller = start(0, 2);
        DrawingActivity drawing = controller.get();
        // Records every activity the application sees destroyed, to tell a screen that was
        // replaced from one that stayed.
        List<Activity> destroyed = new ArrayList<>();
        drawing.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {
                destroyed.add(activity);
            }
        });
        drawing.findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to the next entry destroys no activity, so the same DrawingActivity stays on
        // screen.
        assertTrue(destroyed.isEmpty());

        // The player is read before destroy, so the state check looks at the one the screen held
        // while it was open.
        MediaPlayer player = drawing.mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(List.of(drawing), destroyed);
        // END is the state a MediaPlayer reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
