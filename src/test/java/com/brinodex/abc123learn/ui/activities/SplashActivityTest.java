/*
 * Checks SplashActivity's timed hand-off to MainActivity with its real splashThread. The wait must
 * last about two seconds, a touch-down must end it early, and a screen closed during the wait must
 * start nothing. The tests join the thread with time limits, so a wait that hangs fails the test
 * rather than blocking it.
 */
package com.brinodex.abc123learn.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void assertOpensMainScreen(SplashActivity splash) {
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheMainScreenAfterTwoSeconds() throws Exception {
        long start = System.nanoTime();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.splashThread.join(5000);
        // Elapsed nanoseconds divided by 1,000,000 give milliseconds; at least 1900 leaves 100 ms
        // of slack under two seconds.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 1900);
        assertOpensMainScreen(splash);
    }

    @Test
    public void aTouchDownSkipsTheWait() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Spins until the thread is inside its timed sleep, so the touches below arrive during the
        // wait and not before it.
        while (splash.splashThread.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(5);
        }
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
        // After a MOVE and 300 ms the splash must still not be finishing, since only a DOWN ends
        // the wait.
        splash.splashThread.join(300);
        assertFalse(splash.isFinishing());

        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The DOWN must end the thread within 1000 ms, well under the wait that remains.
        splash.splashThread.join(1000);
        assertFalse(splash.splashThread.isAlive());
        assertOpensMainScreen(splash);
    }

    @Test
    public void aClosedSplashOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The thread is kept before destroy so that the test can still wait for it once the screen
        // is gone.
        Thread waiting = controller.get().splashThread;
        controller.pause().stop().destroy();
        waiting.join(5000);
        // null means no activity was started after the wait ran out.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
