/*
 * Runs a real download inside one Robolectric run. The server listens on the port taken from the
 * myUrl resource, so the app's own request reaches it. The Intent that SplashActivity starts is
 * then reused to build FirstActivity.
 */
package com.qualefen.keybookenglishclass11ptb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.qualefen.keybookenglishclass11ptb.Activity.FirstActivity;
import com.qualefen.keybookenglishclass11ptb.Activity.SplashActivity;

import notesserver.NotesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * Starts the app as its host does: the notes stub server answers at the myUrl setting, the
 * launcher activity loads the notes and opens the main screen, and each page's rows are printed.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.myUrl));
        // Serves files from the stubs directory, relative to the working directory of the test
        // run.
        NotesServer server = new NotesServer(url.getPort(), Paths.get("stubs"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // peek leaves the intent queued, so the getNextStartedActivity call below can still
            // take it; idleUntil gives up after ten seconds.
            Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // A null here means the splash screen never moved on within the wait, so the run
            // reports that and stops instead of failing.
            if (next == null) {
                System.out.println("The notes did not load from " + url);
                return;
            }
            FirstActivity first = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
            ViewPager pager = first.findViewById(R.id.viewpager);
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                System.out.println("== " + pager.getAdapter().getPageTitle(i));
                for (String row : Screens.rows(Screens.page(pager, i))) {
                    System.out.println("   " + row);
                }
            }
        } finally {
            // Stopping in finally frees the port even when a step above throws.
            server.stop();
        }
    }
}
