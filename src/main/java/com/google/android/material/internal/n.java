package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

/**
 * Holds the text paint and caches the measured width of its text. d marks the cached width c as
 * stale.
 */
public class n {

  private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Both callbacks mark the width stale and notify the listener. A synchronously resolved font is
   * skipped because h already sets d itself.
   */
  private final TextAppearanceFontCallback b =
      new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int resourceId) {
          n.this.d = true;
          b_2 view = n.this.e.get();
          if (view != null) {
            view.a();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
          if (!fontResolvedSynchronously) {
            n.this.d = true;
            b_2 view = n.this.e.get();
            if (view != null) {
              view.a();
            }
          }
        }
      };
  private TextAppearance f;
  private float c;
  private boolean d = true;

  /**
   * Held weakly so this object does not keep the callback alive. It starts empty, so get() returns
   * null until g is called.
   */
  private WeakReference<b_2> e = new WeakReference<>(null);

  public n(b_2 callBack) {
    g(callBack);
  }

  public TextAppearance d() {
    return f;
  }

  public TextPaint e() {
    return a;
  }

  // Returns the cached width unless a new measure was requested
  public float f(String text) {
    // While d is false, any string gets the old width, so callers must call i(true) when the text
    // changes.
    if (!d) {
      return c;
    }

    c = c(text);
    d = false;

    return c;
  }

  private float c(CharSequence text) {
    // Null text measures as 0.
    return text == null ? 0 : a.measureText(text, 0, text.length());
  }

  public void g(b_2 callback) {
    e = new WeakReference<>(callback);
  }

  public void h(TextAppearance textAppearance, Context context) {
    // Passing the same instance again does nothing and sends no notification.
    if (this.f != textAppearance) {
      this.f = textAppearance;

      if (textAppearance != null) {
        this.f.updateMeasureState(context, a, b);
        b_2 view = e.get();
        // The view's state is copied onto the paint before updateDrawState runs, so it applies against the
        // current drawable state.
        if (view != null) {
          a.drawableState = view.getState();
        }
        this.f.updateDrawState(context, a, b);
        d = true;
      }

      // The listener is notified even when the appearance is set to null.
      b_2 view = e.get();
      if (view != null) {
        view.a();
        view.onStateChange(view.getState());
      }
    }
  }

  // Marks whether the text width has to be measured again
  public void i(boolean dirty) {
    this.d = dirty;
  }

  public void j(Context context) {
    // f must already be set by h with a non-null appearance.
    f.updateDrawState(context, a, b);
  }

  public interface b_2 {
    void a();

    int[] getState();

    boolean onStateChange(int[] state);
  }
}
