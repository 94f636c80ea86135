/*
 * Main screen with a toolbar, two swipeable tabs for the English and Number fragments, and a
 * navigation drawer. Choosing a drawer item swaps the matching fragment into content_frame. The
 * toolbar's home button opens the drawer. A floating action button that would show a snackbar is
 * hidden.
 */
package com.brinodex.abc123learn.ui.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.brinodex.abc123learn.R;

import learning.app.ui.tabs.fragments.EnglishFragment;
import learning.app.ui.tabs.fragments.NumberFragment;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The adapter builds the tab pages; setupWithViewPager creates one tab per page and takes
        // its label from getPageTitle.
        SectionsAdapter sectionsPagerAdapter = new SectionsAdapter(this.getSupportFragmentManager());
        ViewPager mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(mViewPager);

        // Kept as a field because the drawer listener and onOptionsItemSelected both use it.
        this.drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setVisibility(View.VISIBLE);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // The item is marked checked and the drawer closed before the fragment is swapped.
                menuItem.setChecked(true);
                drawerLayout.closeDrawers();

                // For any other item id the fragment stays null, so no transaction runs, but true
                // is still returned and the item shows as selected.
                Fragment fragment = null;
                if (menuItem.getItemId() == R.id.navigation_item_english) {
                    fragment = new EnglishFragment();
                } else if (menuItem.getItemId() == R.id.navigation_item_number) {
                    fragment = new NumberFragment();
                }

                if (fragment != null) {
                    FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    // replace removes whatever fragment content_frame currently holds.
                    transaction.replace(R.id.content_frame, fragment);
                    transaction.commit();

                }
                return true;
            }
        });

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        // The button is hidden; its listener is still attached.
        floatingActionButton.setVisibility(View.GONE);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), "I'm a Snackbar", Snackbar.LENGTH_LONG);
                snackbar.setAction("Action", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(MainActivity.this, "Snackbar Action", Toast.LENGTH_LONG).show();
                            }
                        });
                snackbar.show();
            }
        });
    }

    //menu -> the menu that will be shown
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button opens the drawer from the start edge; other items go to the
        // default handling.
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class SectionsAdapter extends FragmentPagerAdapter {
        public SectionsAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int index) {
            // Every index except 0 gives a NumberFragment; with getCount at 2, only indexes 0 and
            // 1 are requested.
            if (index == 0) {
                return new EnglishFragment();
            } else {
                return new NumberFragment();
            }
        }

        @Override
        public int getCount() {
            //Based upon the number of tabs, we need to return integer to determine how many fragments
            return 2;
        }

        //tab title
        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            // Tabs ask only for positions 0 and 1, so the about and share titles are not used by
            // the tab strip.
            if (position == 0) {
                title = MainActivity.this.getString(R.string.english);
            } else if (position == 1) {
                title = MainActivity.this.getString(R.string.number);
            } else if (position == 2) {
                title = MainActivity.this.getString(R.string.about);
            } else {
                title = MainActivity.this.getString(R.string.share);
            }
            return title;
        }
    }
}
