/*
 * Tests the init that main creates. fetchConfig builds a laylinkquangba httpjob aimed at appInit,
 * so a LocalPage can serve the config text. The link openers are checked through the intents the
 * activity records. The exit dialogs are answered by a click queued on the main looper before the
 * dialog opens, and each answer must kill the process. The HTML, text and resource helpers are
 * checked directly.
 */
package com.facebook.fast.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import anywheresoftware.b4a.samples.httputils2.httpjob;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** init's config fetch, link openers, exit dialogs and helpers, on the init that main creates. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    /**
     * The store page for this package, opened by _openratepage and by the rate dialog's neutral
     * button.
     */
    private static final String MARKET = "market://details?id=com.facebook.fast.video.downloader";
    private main activity;
    private init appInit;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        appInit = activity._init;
    }

    private void fetchConfig(String url) {
        httpjob job = new httpjob();
        // The job is built here with the name laylinkquangba and appInit as its target, so the
        // test chooses the URL.
        job._initialize(appInit.ba, "laylinkquangba", appInit);
        job._download(url);
    }

    @Test
    public void configFetchSetsLinksAndSwitchUnlessFailedOrShort() throws Exception {
        try (LocalPage config = new LocalPage("http://ad.example/\n1\nhttp://alt.example/")) {
            fetchConfig(config.url("/pro4.txt"));
            LocalPage.waitFor(() -> appInit._adenabled);
        }
        assertEquals("http://ad.example/", appInit._adlink);
        assertEquals("http://alt.example/", appInit._altlink);

        try (LocalPage config = new LocalPage("http://short.example/\n0")) {
            fetchConfig(config.url("/pro4.txt"));
            // A two-line body has no third line; the resulting ArrayIndexOutOfBoundsException is
            // recorded in ba.lastException instead of reaching the test.
            LocalPage.waitFor(() -> appInit.ba.lastException instanceof ArrayIndexOutOfBoundsException);
            config.close();
            // The server is closed, so this fetch fails; the sleep and idle let the failed result
            // come back before the fields are read.
            fetchConfig(config.url("/pro4.txt"));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://ad.example/", appInit._adlink);
        assertEquals("http://alt.example/", appInit._altlink);
        // Neither the short body, whose 0 did not turn ads off, nor the failed fetch changed the
        // earlier values.
        assertTrue(appInit._adenabled);
    }

    @Test
    public void linkOpenersStartViewIntents() throws Exception {
        appInit._adlink = "http://ad.example/";
        appInit._altlink = "http://alt.example/";
        appInit._openadlink();
        appInit._openaltlink();
        appInit._openratepage();
        // getNextStartedActivity returns the most recent start first, so the links come in the
        // reverse of the call order.
        for (String link : new String[] {MARKET, "http://alt.example/", "http://ad.example/"}) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(link), intent.getData());
        }
    }

    /** Shows the dialog, presses button, and returns the activity that the answer started, if any. */
    private Intent answer(Callable<String> dialog, int button) throws Exception {
        // Clears earlier kills, so the check below sees only this answer's exit.
        ShadowProcess.clearKilledProcesses();
        // Queued before the dialog opens, it has to run while dialog.call() is still waiting for
        // an answer, because the kill is checked right after the call returns.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
        dialog.call();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // null when the answer opened nothing, as with the negative button.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void exitDialogsOpenTheChosenLinkThenExit() throws Exception {
        appInit._adlink = "http://ad.example/";
        // Positive opens the ad link, neutral (Rate 5 stars) opens the store page, and negative
        // opens nothing; all three exit.
        assertEquals(Uri.parse("http://ad.example/"), answer(appInit::_showratedialog, DialogInterface.BUTTON_POSITIVE).getData());
        assertEquals("Rate 5 stars", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        assertEquals(Uri.parse(MARKET), answer(appInit::_showratedialog, DialogInterface.BUTTON_NEUTRAL).getData());
        assertNull(answer(appInit::_showratedialog, DialogInterface.BUTTON_NEGATIVE));

        assertEquals(Uri.parse("http://ad.example/"), answer(appInit::_showmoreappsdialog, DialogInterface.BUTTON_POSITIVE).getData());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Thank you", dialog.getTitle());
        // The more-apps dialog is titled Thank you and shows no neutral button.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
        assertNull(answer(appInit::_showmoreappsdialog, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void helpers() throws Exception {
        // Named entities and numeric &#65; become characters, while &nbsp; and the unknown &x;
        // stay as written.
        assertEquals("a \"b\" <c> & A &nbsp; &x;", appInit._decodehtmlentities("a &quot;b&quot; &lt;c&gt; &amp; &#65; &nbsp; &x;"));
        // Returns exactly the text between the two markers, spaces included, and "" when either
        // marker is missing.
        assertEquals(" 42 ", appInit._extractbetween("id: 42 end", "id:", "end"));
        assertEquals("", appInit._extractbetween("id: 42", "id:", "end"));
        assertEquals("", appInit._extractbetween("42 end", "id:", "end"));
        // 48 is the icon's width at the default mdpi density.
        assertEquals(48, appInit._getappicon().getObject().getBitmap().getWidth());
        assertEquals("Video Downloader", appInit._getlocalizedstring("app_name", "default"));
        // An unknown resource name gives back the default that was passed in.
        assertEquals("default", appInit._getlocalizedstring("no_such_string", "default"));
    }
}
