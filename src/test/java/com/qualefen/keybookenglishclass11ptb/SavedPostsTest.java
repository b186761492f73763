/*
 * Robolectric tests of the Saved page, which lists the rows of wp_postt newest first, and of its
 * favourite glyph and row click. A DbHelper on the same application context writes rows directly.
 * savedPage shows the page, writes the rows, then leaves the page and comes back so the fragment
 * reloads them.
 */
package com.qualefen.keybookenglishclass11ptb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualefen.keybookenglishclass11ptb.Activity.FirstActivity;
import com.qualefen.keybookenglishclass11ptb.Activity.SwipeActivity;
import com.qualefen.keybookenglishclass11ptb.Others.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedPostsTest {
    private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
    private FirstActivity first;

    /** Opens the Saved page, saves the questions in order, and shows the page again. */
    private RecyclerView savedPage(String... questions) {
        // A fresh activity is built for each call, but rows written by an earlier call in the same
        // test stay in the table.
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.viewpager);
        // The Saved page is created before the inserts, and moving to page 7 and back is what
        // makes it show them.
        Screens.page(pager, 8);
        for (int i = 0; i < questions.length; i++) {
            // Ids run "id0", "id1", and answers "Answer 0", "Answer 1", so the row checks can tell
            // the inserts apart.
            db.insert("id" + i, "" + (i + 1), questions[i], "Answer " + i, "Chapter", "3", "Chapter " + (i + 1));
        }
        Screens.page(pager, 7);
        return Screens.page(pager, 8);
    }

    private int savedCount() {
        // try-with-resources closes the cursor, because Cursor is Closeable.
        try (Cursor cursor = db.query("SELECT * FROM wp_postt")) {
            return cursor.getCount();
        }
    }

    @Test
    public void savedQuestionsAreListedNewestFirstAndTheEmptyViewShowsWithNone() {
        RecyclerView empty = savedPage();
        assertEquals(View.VISIBLE, ((View) empty.getParent()).findViewById(R.id.noDataFound).getVisibility());

        RecyclerView list = savedPage("Who wrote it?", "Where is it set?");
        List<String> rows = Screens.rows(list);
        assertEquals(2, rows.size());
        // The second insert has the larger t_Id, so "Where is it set?" comes first.
        assertTrue(rows.get(0), rows.get(0).contains("Q. Where is it set? | Ans: Answer 1"));
        assertTrue(rows.get(1), rows.get(1).contains("Q. Who wrote it? | Ans: Answer 0"));
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.noDataFound).getVisibility());
        // Each load closes its cursor.
        assertTrue(ShadowCloseGuard.getErrors().stream().noneMatch(e -> String.valueOf(e.getMessage()).contains("Cursor")));
    }

    @Test
    public void heartDeletesASavedQuestionAndSavesItAgain() {
        TextView fav = savedPage("Who wrote it?").getChildAt(0).findViewById(R.id.fav);
        assertEquals("\uf004", fav.getText().toString());

        // The first click finds the row and deletes it; the second finds none and inserts it
        // again, and each click switches the glyph.
        fav.performClick();
        assertEquals(0, savedCount());
        assertEquals("\uf08a", fav.getText().toString());

        fav.performClick();
        assertEquals(1, savedCount());
        assertEquals("\uf004", fav.getText().toString());
    }

    @Test
    public void rowClickOpensSwipeActivityAtThatQuestion() {
        // Child 1 is the older question, "Who wrote it?", so its click sends pos "1".
        savedPage("Who wrote it?", "Where is it set?").getChildAt(1).performClick();

        Intent swipe = shadowOf(first).getNextStartedActivity();
        assertEquals("1", swipe.getStringExtra("pos"));
        SwipeActivity activity = Robolectric.buildActivity(SwipeActivity.class, swipe).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        boolean shown = false;
        // Only pages the pager has already created are its children, so the loop looks among them
        // for the page with that question and number.
        for (int i = 0; i < pager.getChildCount(); i++) {
            String page = Screens.texts(pager.getChildAt(i));
            shown |= page.contains("Q# 2") && page.contains("Q. Who wrote it?");
        }
        assertTrue(shown);
    }
}
