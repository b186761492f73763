/*
 * Robolectric tests of the main screen. Each test starts from the stub notes, which are put into
 * the application's ArrayBank before FirstActivity is built. One test checks that the first three
 * pages list only their own type, with the "... has N Q/A" descriptions. The other checks that the
 * single menu item starts PairOfWordsActivity.
 */
package com.qualefen.keybookenglishclass11ptb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.qualefen.keybookenglishclass11ptb.Activity.FirstActivity;
import com.qualefen.keybookenglishclass11ptb.Activity.PairOfWordsActivity;
import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private FirstActivity first;

    @Before
    public void open() throws Exception {
        ((ArrayBank) RuntimeEnvironment.getApplication()).setData(Screens.notes());
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void chapterPoemAndPlayPagesEachShowOnlyTheirType() {
        ViewPager pager = first.findViewById(R.id.viewpager);

        assertEquals("Chapters", pager.getAdapter().getPageTitle(0));
        // Each row reads "id | counts": the card's two TextViews joined by Screens.texts.
        assertEquals(List.of("Chapter 1 | Chapter has 12 Q/A", "Chapter 2 | Chapter has 9 Q/A"),
                Screens.rows(Screens.page(pager, 0)));
        assertEquals(List.of("Poem 1 | Poem has 8 Q/A", "Poem 2 | Poem has 6 Q/A"),
                Screens.rows(Screens.page(pager, 1)));
        assertEquals(List.of("Play 1 | Play has 5 Q/A"), Screens.rows(Screens.page(pager, 2)));
    }

    @Test
    public void menuItemOpensPairOfWordsActivity() {
        // RoboMenu stands in for the menu the framework would pass, so both menu callbacks can be
        // called directly.
        Menu menu = new RoboMenu(first);
        first.onCreateOptionsMenu(menu);

        first.onOptionsItemSelected(menu.getItem(0));

        assertEquals(PairOfWordsActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }
}
