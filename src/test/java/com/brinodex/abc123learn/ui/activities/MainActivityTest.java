/*
 * Drives MainActivity under Robolectric through its toolbar, tabs, drawer, grid and floating
 * button. Each test gets a freshly set-up activity from the field. choose() is shared with
 * DrawingActivityTest, so both suites open the drawing screen with the Intent the grid really
 * sends. Animations are advanced by idling the main looper, and settle() also draws frames so the
 * drawer's slide completes.
 */
package com.brinodex.abc123learn.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinodex.abc123learn.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import learning.app.ui.tabs.fragments.EnglishFragment;
import learning.app.ui.tabs.fragments.NumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test starts with a newly created,
     * resumed and visible main screen.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Chooses an entry on the given tab and returns the Intent that the main screen starts.
     */
    static Intent choose(MainActivity main, int tab, int position) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Idling lets the tab selection reach the ViewPager before its current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Indexes the fragment manager's list by pager position, which relies on both tab
        // fragments having been added in tab order.
        Fragment page = main.getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
        GridView grid = (GridView) page.getView();
        // Calls the grid's item click listener directly, with position as both index and id; no
        // child view is needed.
        grid.performItemClick(null, position, position);
        // getNextStartedActivity returns null when nothing was started, and the next line then
        // throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawingActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets the drawer's slide run to its end, drawing the window as a screen would. */
    private void settle() {
        View window = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give about 960 ms of looper time, and a draw follows each one so that
        // animation steps driven by drawing can run.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    @Test
    public void showsTwoTabsUnderTheToolbarAndItsMenu() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle());
        // Matching titles show that the toolbar with the app name is the one set as the support
        // action bar.
        assertEquals(toolbar.getTitle(), main.getSupportActionBar().getTitle());

        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("English", tabs.getTabAt(0).getText());
        assertEquals("Number", tabs.getTabAt(1).getText());
        // getItem is called on the adapter directly, so this checks which fragment class each
        // position creates.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        assertTrue(adapter.getItem(0) instanceof EnglishFragment);
        assertTrue(adapter.getItem(1) instanceof NumberFragment);

        // A true return means the menu is to be shown.
        assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
    }

    @Test
    public void drawerShowsTheChosenListBelowTheToolbar() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The home button opens the drawer; settle() then finishes the slide so that isDrawerOpen
        // is true.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // Chooses the Number item as a tap in the drawer would.
        navigation.getMenu().performIdentifierAction(R.id.navigation_item_number, 0);
        settle();
        assertTrue(navigation.getMenu().findItem(R.id.navigation_item_number).isChecked());
        // isDrawerVisible is false only once the closing slide has fully ended.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof NumberFragment);
        assertTrue(shown.getView().isShown());
        int[] toolbar = new int[2];
        int[] list = new int[2];
        main.findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        shown.getView().getLocationInWindow(list);
        // Compares y positions in the window: with a toolbar at y 24 that is 56 high, the list
        // must start at 80 or lower.
        assertTrue(list[1] >= toolbar[1] + main.findViewById(R.id.toolbar).getHeight());
    }

    /** Chooses an entry as the child does and returns the list that DrawingActivity is given. */
    private String[] entriesGivenOnChoosing(int tab, int position, String entry) {
        // The extras read below use the same keys that EntriesFragment writes.
        Intent intent = choose(main, tab, position);
        assertEquals(entry, intent.getStringExtra("toDrawText"));
        assertEquals(position, intent.getIntExtra("currentPosition", -1));
        String[] entries = intent.getStringArrayExtra("lettersArray");
        // The chosen entry must sit at the sent index within the sent list.
        assertEquals(entry, entries[position]);
        return entries;
    }

    @Test
    public void choosingALetterOpensTheDrawingScreen() {
        // split("") gives 26 one-letter strings, with no empty first element.
        assertArrayEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ".split(""), entriesGivenOnChoosing(0, 2, "C"));
    }

    @Test
    public void choosingANumberOpensTheDrawingScreen() {
        String[] numbers = entriesGivenOnChoosing(1, 42, "42");
        // 101 entries with "0" and "100" at the two ends cover the whole inclusive range.
        assertEquals(101, numbers.length);
        assertEquals("0", numbers[0]);
        assertEquals("100", numbers[100]);
    }

    @Test
    public void fabShowsASnackbarWhoseActionShowsAToast() {
        View fab = main.findViewById(R.id.fab);
        // The fab starts hidden, so it is made visible before it is clicked.
        assertEquals(View.GONE, fab.getVisibility());
        fab.setVisibility(View.VISIBLE);
        fab.performClick();
        // Idling lets the snackbar be added under the coordinator before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        View coordinator = main.findViewById(R.id.coordinator);
        TextView text = coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("I'm a Snackbar", text.getText().toString());
        TextView action = coordinator.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Action", action.getText().toString());
        // The action's click shows a toast, which ShadowToast records.
        action.performClick();
        assertEquals("Snackbar Action", ShadowToast.getTextOfLatestToast());
    }
}
