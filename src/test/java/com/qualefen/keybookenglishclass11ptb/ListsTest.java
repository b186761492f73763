/*
 * Robolectric tests of the searchable lists and of the title/content rows, run over the stub notes
 * loaded into ArrayBank before each test. Searches are checked through the visible rows: text is
 * typed into a search box, the main looper runs until the rows change, and only the first text of
 * each row is compared. One test calls only the filter's worker step, to show the item count holds
 * until results are published. The last test follows a row click into DetailMoralActivity.
 */
package com.qualefen.keybookenglishclass11ptb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualefen.keybookenglishclass11ptb.Activity.DetailMoralActivity;
import com.qualefen.keybookenglishclass11ptb.Activity.FirstActivity;
import com.qualefen.keybookenglishclass11ptb.Activity.PairOfWordsActivity;
import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Before
    public void loadNotes() throws Exception {
        ((ArrayBank) RuntimeEnvironment.getApplication()).setData(Screens.notes());
    }

    /**
     * These are the words of the three pairs in the stub notes, in list order; an empty search
     * must bring back exactly these.
     */
    private static final List<String> ALL_PAIRS = List.of("A stitch in time saves nine",
            "Birds of a feather flock together", "Haste makes waste");

    /** Types text into the search box and checks the words of each row then shown. */
    private static void assertSearchShows(AutoCompleteTextView bar, RecyclerView list, String text,
            List<String> words) throws InterruptedException {
        bar.setText(text);
        // The test waits instead of asserting at once because filter results are posted to the
        // main looper; if they never match, the assert below reports the difference.
        Screens.idleUntil(() -> firstTexts(list).equals(words));
        assertEquals(words, firstTexts(list));
    }

    private static List<String> firstTexts(RecyclerView list) {
        // split takes a regex, so the pipe is escaped; [0] keeps the row's first TextView.
        return Screens.rows(list).stream().map(row -> row.split(" \\| ")[0]).toList();
    }

    @Test
    public void searchMatchesWordsOrSentenceIgnoringCaseAndClearingShowsEveryRow() throws Exception {
        PairOfWordsActivity activity = Robolectric.buildActivity(PairOfWordsActivity.class).setup().get();
        AutoCompleteTextView bar = activity.findViewById(R.id.search_bar);
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        assertSearchShows(bar, list, "HASTE", List.of("Haste makes waste"));
        // "chess" is in none of the pair words, so this row matches through the rest of the pair.
        assertSearchShows(bar, list, "chess", List.of("Birds of a feather flock together"));
        assertSearchShows(bar, list, "", ALL_PAIRS);

        // The Proverbs page has its own search box over the same pairs.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Index 3 is the Proverbs page in FirstActivity.TITLES.
        RecyclerView proverbs = Screens.page(first.findViewById(R.id.viewpager), 3);
        // The search box sits in the same page layout as the list, so it is found through the
        // list's parent.
        AutoCompleteTextView proverbsBar = ((View) proverbs.getParent()).findViewById(R.id.search_bar);
        assertSearchShows(proverbsBar, proverbs, "roof", List.of("A stitch in time saves nine"));
        assertSearchShows(proverbsBar, proverbs, "", ALL_PAIRS);
    }

    /**
     * Runs the half of a search that Android runs on the filter's worker thread (Robolectric runs
     * both halves at once on the main thread): the rows that the list binds from stay as they were.
     */
    private static void assertWorkerHalfKeepsTheRows(RecyclerView list, String text) throws Exception {
        // performFiltering is protected in Filter, so reflection with setAccessible is needed to
        // call it from here.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        int count = list.getAdapter().getItemCount();
        // publishResults is never called, so the count must equal the one read before.
        performFiltering.invoke(((Filterable) list.getAdapter()).getFilter(), text);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchChangesTheRowsOnlyWhenItsResultsReachTheMainThread() throws Exception {
        PairOfWordsActivity activity = Robolectric.buildActivity(PairOfWordsActivity.class).setup().get();
        assertWorkerHalfKeepsTheRows(activity.findViewById(R.id.recyclerview), "haste");

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertWorkerHalfKeepsTheRows(Screens.page(first.findViewById(R.id.viewpager), 4), "ice");
    }

    @Test
    public void titleContentRowOpensDetailMoralActivityWithItsTitleAndContent() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.viewpager);
        // The Idioms list's second child is expected to be "Break the ice"; its click starts
        // DetailMoralActivity.
        Screens.page(pager, 4).getChildAt(1).performClick();

        Intent detail = shadowOf(first).getNextStartedActivity();
        // The recorded Intent is passed to buildActivity so the new activity receives the same
        // extras.
        DetailMoralActivity activity = Robolectric.buildActivity(DetailMoralActivity.class, detail).setup().get();

        assertEquals("Break the ice", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Start a conversation.", ((TextView) activity.findViewById(R.id.content)).getText().toString());
    }
}
