package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

/**
 * Holds the text paint and caches the measured width of its text. textWidthDirty marks the cached
 * textWidth as stale.
 */
public class n {

  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Both callbacks mark the width stale and notify the listener. A synchronously resolved font is
   * skipped because h already marks the width stale itself.
   */
  private final TextAppearanceFontCallback fontCallback =
      new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int resourceId) {
          n.this.textWidthDirty = true;
          b_2 view = n.this.delegate.get();
          if (view != null) {
            view.a();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
          if (!fontResolvedSynchronously) {
            n.this.textWidthDirty = true;
            b_2 view = n.this.delegate.get();
            if (view != null) {
              view.a();
            }
          }
        }
      };
  private TextAppearance textAppearance;
  private float textWidth;
  private boolean textWidthDirty = true;

  /**
   * Held weakly so this object does not keep the callback alive. It starts empty, so get() returns
   * null until g is called.
   */
  private WeakReference<b_2> delegate = new WeakReference<>(null);

  public n(b_2 callBack) {
    g(callBack);
  }

  public TextAppearance d() {
    return textAppearance;
  }

  public TextPaint e() {
    return textPaint;
  }

  // Returns the cached width unless a new measure was requested
  public float f(String text) {
    // While textWidthDirty is false, any string gets the old width, so callers must call i(true)
    // when the text changes.
    if (!textWidthDirty) {
      return textWidth;
    }

    textWidth = calculateTextWidth(text);
    textWidthDirty = false;

    return textWidth;
  }

  private float calculateTextWidth(CharSequence text) {
    // Null text measures as 0.
    return text == null ? 0 : textPaint.measureText(text, 0, text.length());
  }

  public void g(b_2 callback) {
    delegate = new WeakReference<>(callback);
  }

  public void h(TextAppearance textAppearance, Context context) {
    // Passing the same instance again does nothing and sends no notification.
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;

      if (textAppearance != null) {
        this.textAppearance.updateMeasureState(context, textPaint, fontCallback);
        b_2 view = delegate.get();
        // The view's state is copied onto the paint before updateDrawState runs, so it applies
        // against the current drawable state.
        if (view != null) {
          textPaint.drawableState = view.getState();
        }
        this.textAppearance.updateDrawState(context, textPaint, fontCallback);
        textWidthDirty = true;
      }

      // The listener is notified even when the appearance is set to null.
      b_2 view = delegate.get();
      if (view != null) {
        view.a();
        view.onStateChange(view.getState());
      }
    }
  }

  // Marks whether the text width has to be measured again
  public void i(boolean dirty) {
    this.textWidthDirty = dirty;
  }

  public void j(Context context) {
    // textAppearance must already be set by h with a non-null appearance.
    textAppearance.updateDrawState(context, textPaint, fontCallback);
  }

  public interface b_2 {
    void a();

    int[] getState();

    boolean onStateChange(int[] state);
  }
}
