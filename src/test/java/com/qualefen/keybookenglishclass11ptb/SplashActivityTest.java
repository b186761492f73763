/*
 * Exercises SplashActivity's download of the notes against a local MockWebServer, with Robolectric
 * running the activity and the shared ArrayBank application. Each test queues its canned responses
 * before building the activity, so the first request already finds a reply waiting. The tests
 * check three cases: a good reply fills ArrayBank and opens FirstActivity; a 500 shows a toast,
 * and onRefresh then retries and uses the next queued reply; a reply that lands after the activity
 * is destroyed starts nothing.
 */
package com.qualefen.keybookenglishclass11ptb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.qualefen.keybookenglishclass11ptb.Activity.FirstActivity;
import com.qualefen.keybookenglishclass11ptb.Activity.SplashActivity;
import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * This cast holds only if the manifest's application class is ArrayBank, and the assertions
     * read the splash's stored notes back through it.
     */
    private final ArrayBank app = (ArrayBank) RuntimeEnvironment.getApplication();

    @Before
    public void start() throws IOException {
        // Listens on the port named in myUrl, the address the splash downloads from.
        server.start(Uri.parse(app.getString(R.string.myUrl)).getPort());
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private Intent waitForNextActivity(SplashActivity splash) throws InterruptedException {
        // Peeks first so the wait does not consume the intent, and the next line then takes it.
        Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void downloadedNotesReachArrayBankAndOpenFirstActivity() throws Exception {
        server.enqueue(new MockResponse().setBody(Screens.notesJson()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = waitForNextActivity(splash);

        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/notes.json", server.takeRequest().getPath());
        assertEquals(5, app.getData().getChapters().size());
        assertEquals("Haste makes waste", app.getData().getPairs().get(2).getWords());
        assertEquals("Give up", app.getData().getPhrases().get(1).getTitle());
    }

    @Test
    public void failingServerToastsAndAPullTriesAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // Stays queued for the retry that onRefresh makes.
        server.enqueue(new MockResponse().setBody(Screens.notesJson()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network Problem", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        splash.onRefresh();
        assertEquals(FirstActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void notesArrivingAfterTheSplashIsClosedOpenNothing() throws Exception {
        server.enqueue(new MockResponse().setBody(Screens.notesJson()).setBodyDelay(500, TimeUnit.MILLISECONDS));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Blocks until the request has been sent, so destroy comes after it but before the 500 ms
        // body delay ends.
        server.takeRequest();
        controller.destroy();

        // 1500 ms outlasts the 500 ms delay, so the reply has arrived, and idling the main looper
        // then runs whatever it posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
