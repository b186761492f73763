/*
 * Hosts the app's main pager. TITLES fixes both the number of pages and their tab titles, and
 * getItem maps each index to a new fragment of the matching kind; every index past 7 gets
 * SavedPostsFragment. The options menu holds one item labelled with the Pair of Words title, and
 * any menu selection opens PairOfWordsActivity.
 */
package com.qualefen.keybookenglishclass11ptb.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualefen.keybookenglishclass11ptb.R;

import app.fragments.ChaptersFragment;
import app.fragments.IdiomsFragment;
import app.fragments.PairOfWordsFragment;
import app.fragments.PhrasesFragment;
import app.fragments.PlaysFragment;
import app.fragments.PoemPairsFragment;
import app.fragments.PoemsFragment;
import app.fragments.ProverbsFragment;
import app.fragments.SavedPostsFragment;

/**
 * The main screen: every list of the notes as a titled page, and a menu item for the word pairs.
 */
public class FirstActivity extends AppCompatActivity {
    /**
     * The order must match the switch in getItem; adding a title without a matching case makes the
     * new page another SavedPostsFragment.
     */
    static final String[] TITLES = {"Chapters", "Poems", "Plays", "Proverbs", "Idioms", "Pair of Words", "Phrases", "Poem Pairs", "Saved"};
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        viewPager = findViewById(R.id.viewpager);
        // This constructor keeps the behaviour that calls setUserVisibleHint, on which
        // SavedPostsFragment reloads.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // The pager calls this only the first time a page is needed; after that, the fragment
            // manager finds the existing fragment by its tag.
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new ChaptersFragment();
                    case 1: return new PoemsFragment();
                    case 2: return new PlaysFragment();
                    case 3: return new ProverbsFragment();
                    case 4: return new IdiomsFragment();
                    case 5: return new PairOfWordsFragment();
                    case 6: return new PhrasesFragment();
                    case 7: return new PoemPairsFragment();
                    default: return new SavedPostsFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added without an id, and onOptionsItemSelected handles every selection the
        // same way.
        menu.add(TITLES[5]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, PairOfWordsActivity.class));
        return true;
    }
}
