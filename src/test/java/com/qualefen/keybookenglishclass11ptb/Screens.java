/*
 * Test helpers shared by the Robolectric tests and LaunchApp. notes parses stubs/notes.json into
 * NoteData for ArrayBank. idleUntil and page advance the paused main looper so that posted work
 * runs. rows and texts flatten a list's visible rows into strings for comparison.
 */
package com.qualefen.keybookenglishclass11ptb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.content.core.data.model.NoteData;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the launcher share: the stub notes, waiting on the main looper, and reading
 * what a page shows.
 */
public class Screens {
    public static String notesJson() throws IOException {
        // The path is relative to the working directory, and the bytes are decoded with the
        // platform's default charset.
        return new String(Files.readAllBytes(Paths.get("stubs/notes.json")));
    }

    public static NoteData notes() throws IOException {
        return new Gson().fromJson(notesJson(), NoteData.class);
    }

    /** Runs the main looper, its clock moving on, until done holds or ten seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is tested first, so one that already holds returns at once. Each pass
        // moves the looper clock 100 ms and sleeps 10 ms of real time so that work on other
        // threads can progress.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Turns the pager to page i and returns that page's list. */
    public static RecyclerView page(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        // The 600 ms of looper time lets the page change and the fragment's view get created
        // before that view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // By now the pager has made this page, so instantiateItem returns the existing fragment
        // instead of a new one.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    /** The texts of every row that the list shows, each row's texts joined with " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are counted, so rows scrolled out of view are left out.
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // The walk is depth-first, so texts follow layout order; a view that is neither a TextView
        // nor a ViewGroup gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" | ", texts);
    }
}
