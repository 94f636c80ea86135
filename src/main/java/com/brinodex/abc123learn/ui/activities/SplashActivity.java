package com.brinodex.abc123learn.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.brinodex.abc123learn.R;

public class SplashActivity extends Activity {

    Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // The thread waits on its own monitor, and onTouchEvent notifies the same object. wait
        // releases the lock while waiting.
        splashThread = new Thread() {
            @Override
            public void run() {
                /*
                    * Waits up to two seconds; a touch on the screen ends the wait early
                */
                synchronized (this) {
                    try {
                        wait(2000);
                    } catch (InterruptedException e) {
                        // Interrupted when the splash is destroyed: nothing opens.
                        return;
                    }
                    // Reached after the timeout or after an early notify. Each case finishes the
                    // splash and opens the main screen.
                    SplashActivity.this.finish();
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(intent);
                }
            }
        };
        splashThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashThread.interrupt();
    }

    //When the user touches the screen the splash screen is skipped
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //If user moves or holds the event, nothing will happen
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // notifyAll wakes the thread only while it is waiting. A touch before the wait starts
            // or after it ends has no effect.
            synchronized (splashThread) {
                splashThread.notifyAll();
            }
        }
        // Every touch is consumed.
        return true;
    }

}
