/*
 * Tests n against a recording Delegate. One test compares f's results for "W" and "WWWW" around a
 * call to i(true). The other applies a Material headline TextAppearance through h, then checks
 * e(), the delegate's count and the colour after j.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWidthHelperTest {

    /** Counts the changes that the helper tells its delegate of. */
    static class Delegate implements n.b_2 {
        /**
         * Incremented by a(); the test compares it before and after a repeated call.
         */
        int changes;

        @Override
        public void a() {
            changes++;
        }

        @Override
        public int[] getState() {
            // A fixed enabled state, used again at the end to pick the expected colour from the
            // appearance's ColorStateList.
            return new int[] {android.R.attr.state_enabled};
        }

        @Override
        public boolean onStateChange(int[] state) {
            return true;
        }
    }

    private final Delegate delegate = new Delegate();
    /**
     * A new helper for every test, bound to that test's delegate.
     */
    private final n helper = new n(delegate);

    @Test
    public void keepsTheMeasuredWidthUntilMarkedDirty() {
        float one = helper.f("W");
        // A delta of 0 demands an exact match, so the second call must give back the first value
        // unchanged.
        assertEquals(one, helper.f("WWWW"), 0);
        helper.i(true);
        assertTrue(helper.f("WWWW") > one);
    }

    @Test
    public void appliesATextAppearanceAndTellsTheDelegate() {
        Context context = RuntimeEnvironment.getApplication();
        // The app theme is set so the Material text appearance can resolve its theme attributes.
        context.setTheme(com.brinodex.abc123learn.R.style.AppTheme);
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline4);
        float before = helper.f("W");

        helper.h(appearance, context);
        assertEquals(appearance.textSize, helper.e().getTextSize(), 0);
        assertTrue(helper.f("WWWW") > before);
        int changes = delegate.changes;
        assertTrue(changes > 0);
        // A second h with the same appearance must not add to the count.
        helper.h(appearance, context);
        assertEquals(changes, delegate.changes);

        // Colour 0 is set first, so a later match can only come from j.
        helper.e().setColor(0);
        helper.j(context);
        assertEquals(appearance.textColor.getColorForState(delegate.getState(), 0), helper.e().getColor());
    }
}
