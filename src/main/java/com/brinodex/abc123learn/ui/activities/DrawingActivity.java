/*
 * Lets the user trace a letter or number on a gesture overlay, checks the tracing against a
 * gesture library, and plays the item's sound from assets. The size of the "lettersArray" extra
 * picks the set: 26 entries means English letters, and 101 entries (for audio) or any non-26 size
 * (for gestures) means numbers. The first screen shows the "toDrawText" extra through
 * TextPreviewView and plays the audio at "currentPosition". Each press of the next button attaches
 * a new LetterPracticeView, whose constructor advances the shared letterIndex. onGesturePerformed
 * compares each finished gesture with the item at that index and turns the overlay green with a
 * sound or red with a vibration.
 */
package com.brinodex.abc123learn.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStore;
import android.gesture.Prediction;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.brinodex.abc123learn.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DrawingActivity extends Activity implements GestureOverlayView.OnGesturePerformedListener {

    /**
     * Index into "lettersArray" of the item being practised; it stays 0 until the first
     * LetterPracticeView is built.
     */
    public int letterIndex;
    MediaPlayer mediaPlayer;
    GestureOverlayView gestureOverlay;
    GestureLibrary gestureLibrary;
    View drawView;
    Button nextButton;
    /**
     * True only until the first LetterPracticeView is built, so the starting position is added
     * once.
     */
    boolean firstLoad = true;
    Vibrator vibrator;

    private void init() {
    }


    private void clearState() {

    }


    /*
        Called when the current letter index is a multiple of ten
    */
    private void onSectionComplete() {
        // Called for indexes 0, 10, 20 and so on, including the first item.
        clearState();
    }


//called when the next button is clicked
    public void attachDrawingView() {
        // The new practice view is added over the overlay's existing children; the next button
        // removes them first.
        GestureOverlayView view = findViewById(R.id.gestures);
        drawView = new LetterPracticeView(this);
        view.addView(drawView);
        view.setBackgroundColor(getResources().getColor(R.color.yellow));
    }

    public void playLetterAudio(int position) {
        try {

            String directory = "";
            String[] files = null;

            // Only sizes 101 and 26 are matched here; for any other size, files stays null.
            if (getIntent().getStringArrayExtra("lettersArray").length == 101) {
                files = getAssets().list("number");
                directory = "number";
            } else if (getIntent().getStringArrayExtra("lettersArray").length == 26) {
                files = getAssets().list("english");
                directory = "english";
            }

            // Audio files are named by their number, so sort them numerically
            Arrays.sort(files, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    if (Integer.parseInt(o1.replace(".mp3", "")) > Integer.parseInt(o2.replace(".mp3", ""))) {
                        return 1;
                    } else if (Integer.parseInt(o1.replace(".mp3", "")) < Integer.parseInt(o2.replace(".mp3", ""))) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });

            // A position past the last file plays nothing.
            if (position < files.length) {
                playAudioFile(directory, files[position]);
            }

        } catch (IOException exc) {
            Log.e("tavon", exc.getMessage());
        }
    }

    public void playAudioFile(String directory, String fileName) {
        // Stops any clip still playing so the new sound cuts it off instead of overlapping.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            // reset returns the player to idle, which setDataSource requires before a second data
            // source is set.
            mediaPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd(directory + "/" + fileName);
            // The offset and length limit playback to this asset's range within the descriptor,
            // which can belong to a larger packaged file.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare blocks until the clip is ready; start then plays it at once. Any failure is
            // printed and no sound plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);
        this.init();

        mediaPlayer = new MediaPlayer();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // 26 entries selects the English gesture set; any other size selects the numbers set.
        gestureLibrary = GestureLibraries.fromRawResource(this,
                getIntent().getStringArrayExtra("lettersArray").length == 26 ?
                        R.raw.gestures_english : R.raw.gestures_123);
        // Recognition ignores how the drawing is rotated.
        gestureLibrary.setOrientationStyle(GestureStore.ORIENTATION_INVARIANT);
        // Recognition ignores the order in which strokes are drawn.
        gestureLibrary.setSequenceType(GestureStore.SEQUENCE_INVARIANT);


        if (gestureLibrary != null) {
            // If the library cannot load, the screen closes, because recognition depends on it.
            if (!gestureLibrary.load()) {
                Log.e("GestureSample", "Gesture library was not loaded....");
                finish();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gestureOverlay = findViewById(R.id.gestures);

                    TextPreviewView preview = new TextPreviewView(DrawingActivity.this);

                    gestureOverlay.addView(preview);
                    gestureOverlay.setBackgroundColor(getResources().getColor(R.color.yellow));
                    gestureOverlay.setGestureColor(getResources().getColor(R.color.black));
                    gestureOverlay.setGestureVisible(true);

                    gestureOverlay.setGestureStrokeWidth(18.0f);
                    gestureOverlay.addOnGesturePerformedListener(DrawingActivity.this);


                    // The starting item's audio plays as soon as the preview is attached.
                    int startPosition = getIntent().getIntExtra("currentPosition", 0);
                    playLetterAudio(startPosition);
                }
            });
        }


        nextButton = findViewById(R.id.btn1);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the preview or the previous practice view before the next one is
                // attached.
                gestureOverlay.removeAllViews();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // attachDrawingView must run first: the new view's constructor advances
                        // letterIndex, and the audio call that follows reads it.
                        attachDrawingView();
                        playLetterAudio(letterIndex);
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gestureOverlay.removeAllViews();
        mediaPlayer.release();
    }

    /**
     * Handles gesture event
     */
    @Override
    public void onGesturePerformed(GestureOverlayView gesturePerformed, Gesture gesture) {
        ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
        Intent intent = getIntent();
        String currentLetter;

        String[] letters = intent.getStringArrayExtra("lettersArray");
        // Before the first next press the index is still 0, so the first gesture is checked
        // against the previewed "toDrawText".
        if (this.letterIndex == 0) {
            currentLetter = intent.getStringExtra("toDrawText");
        } else {
            currentLetter = letters[letterIndex];
        }

        if (predictions.size() > 0) {
            Prediction prediction1 = predictions.get(0);
            Prediction prediction2 = predictions.size() > 1 ? predictions.get(1) : null;
            // && binds tighter than ||, so either of the top two predictions can match. For
            // example, predictions ("b", 12) and ("a", 11) count as correct when the current
            // letter is "a".
            if (prediction1.score > 10 && currentLetter.equals(prediction1.name) || (prediction2 != null && prediction2.score > 10 && currentLetter.equals(prediction2.name))) {
                gesturePerformed.setBackgroundColor(getResources().getColor(R.color.green));
                playAudioFile("response", "correct.mp3");

            } else {
                gesturePerformed.setBackgroundColor(getResources().getColor(R.color.red));
                vibrator.vibrate(100);
            }

            if (this.letterIndex % 10 == 0) {
                this.onSectionComplete();
            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Asks the system to rebuild the options menu before the screen resumes.
        invalidateOptionsMenu();
        super.onResume();
    }


    /**
     * Shows the item at letterIndex for tracing; each new instance advances that index.
     */
    class LetterPracticeView extends GestureOverlayView {


        Path strokePath = new Path();
        Paint strokePaint = new Paint();
        Paint textPaint;
        /**
         * Read when the view is built, from the activity's launching intent.
         */
        int startPosition = getIntent().getIntExtra("currentPosition", 0);
        Intent intent = getIntent();

        public LetterPracticeView(Context context) {
            super(context);
            // Paint for the letter to trace
            textPaint = new Paint();
            textPaint.setTextSize(260.0f);
            textPaint.setColor(Color.WHITE);

            // The first view jumps past the starting item: with startPosition 4 and index 0, the
            // index becomes 5. Later views add 1.
            if (firstLoad) {
                DrawingActivity.this.letterIndex = letterIndex + startPosition + 1;
                firstLoad = false;
            } else {
                DrawingActivity.this.letterIndex = letterIndex + 1;
            }


        }

        @Override
        public void onDraw(Canvas canvas) {
            String[] letters = this.intent.getStringArrayExtra("lettersArray");


            // Past the last item, the index resets to 0 and the main screen opens.
            if (DrawingActivity.this.letterIndex < letters.length) {
                canvas.drawText(letters[DrawingActivity.this.letterIndex], 10.0f, 220.0f, this.textPaint);
                canvas.drawPath(this.strokePath, this.strokePaint);
            } else {
                DrawingActivity.this.letterIndex = 0;
                Intent intent = new Intent(DrawingActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the starting "toDrawText" in white, at the same size and position as the practice
     * view.
     */
    class TextPreviewView extends GestureOverlayView {

        Path strokePath = new Path();
        Paint strokePaint = new Paint();

        public TextPreviewView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            Intent intent = getIntent();
            String textToDraw = intent.getStringExtra("toDrawText");

            Paint textPaint = new Paint();
            textPaint.setTextSize(260.0f);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(textToDraw, 10.0f, 220.0f, textPaint);
            canvas.drawPath(this.strokePath, this.strokePaint);

        }
    }
}
