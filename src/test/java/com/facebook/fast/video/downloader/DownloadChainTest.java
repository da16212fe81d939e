/*
 * Follows a copied link through the app: the batclipboard service sees each clip change, and init
 * fetches the video page from a LocalPage and stores it in manguon.txt. A video id found on the
 * page that already exists as a file in Download gives the already-downloaded toast. Link pages
 * are parsed into a DownloadManager request and a line in the taive.txt history. Each test creates
 * a fresh service and main, and the link and video pages come from local servers.
 */
package com.facebook.fast.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A copied video link: batclipboard, init's video page and link page, DownloadManager and the history. */
@RunWith(RobolectricTestRunner.class)
public class DownloadChainTest {
    /**
     * The id 12345 sits between videoID&quot;:&quot; and the next &quot;, entity-encoded as it
     * would be in a page's markup.
     */
    private static final String VIDEO_PAGE = "x videoID&quot;:&quot;12345&quot;,&quot;playerFormat y";
    private final Context app = RuntimeEnvironment.getApplication();
    private init appInit;
    private ServiceController<batclipboard> service;

    @Before
    public void startApp() {
        // batclipboard.processBA is static and survives between tests, so it is reset before each
        // new service is created.
        batclipboard.processBA = null;
        service = Robolectric.buildService(batclipboard.class).create();
        appInit = Robolectric.buildActivity(main.class).setup().get()._init;
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void copiedLinkIsFetchedAndCheckedAgainstSavedVideos() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/12345.mp4");
        saved.getParentFile().mkdirs();
        // An existing Download/12345.mp4 makes the fetched video count as already downloaded;
        // Download is the save folder MainTest reads from the settings.
        saved.createNewFile();
        try (LocalPage page = new LocalPage(VIDEO_PAGE)) {
            // This link has ID= and from=Facebook as written; the ignored links in the next test
            // differ in those parts.
            copy(page.url("/watch?ID=1&from=Facebook"));
            LocalPage.waitFor(() -> "Already download before!!!".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The fetched page is stored unchanged as manguon.txt in the files folder.
        assertEquals(VIDEO_PAGE, new String(Files.readAllBytes(new File(app.getFilesDir(), "manguon.txt").toPath())));
    }

    @Test
    public void textWithoutVideoLinkIsIgnored() throws Exception {
        try (LocalPage page = new LocalPage(VIDEO_PAGE)) {
            copy(page.url("/watch?v=1&from=facebook"));
            copy(page.url("/watch?id=1"));
            // A fetch that never happens cannot be awaited, so a fixed pause gives any request
            // time to arrive before checking that none did.
            Thread.sleep(200);
            assertEquals(0, page.requests.get());
            // Each clip change still shows one toast, so two copies give two, even though nothing
            // is fetched.
            assertEquals(2, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void recreatedServiceRaisesOneEventForEachClip() {
        service.destroy();
        Robolectric.buildService(batclipboard.class).create();
        int before = ShadowToast.shownToastCount();
        copy("plain text");
        // After the old service is destroyed and a new one created, one copy gives exactly one
        // toast, so only one listener reacts.
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void pageWithoutVideoIdIsPrivate() throws Exception {
        try (LocalPage page = new LocalPage("no id here")) {
            appInit._downloadvideopage(page.url("/"));
            // A page without the videoID marker ends in the "This is private video" toast.
            LocalPage.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("This is private video"));
        }
    }

    private DownloadManager.Request download(String linkPage) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // New requests are appended, so the one this call queues is found at index before once the
        // count has grown by one.
        int before = downloads.getRequestCount();
        try (LocalPage page = new LocalPage(linkPage)) {
            appInit._downloadlinkpage(page.url("/download"));
            LocalPage.waitFor(() -> downloads.getRequestCount() == before + 1);
        }
        return downloads.getRequest(before);
    }

    private static String linkPage(String links) {
        // The description paragraph supplies the title, and the /videos/12345/ link supplies the
        // id used for the file name.
        return links + "<li>Description: <p class=\"desc\">Cats &amp; dogs</p></li><a href=\"https://example.com/1/videos/12345/\">";
    }

    @Test
    public void linkPageQueuesHdWithTitleAndDestinationAndRecordsHistoryOnce() throws Exception {
        String both = linkPage("<a q=\"SD\" href=\"http://127.0.0.1/sd.mp4\" rel=\"n\"><a q=\"HD\" href=\"http://127.0.0.1/hd.mp4?a=1&amp;b=2\" rel=\"n\">");
        DownloadManager.Request request = download(both);
        // HD wins when both links are present, and the &amp; in its href is decoded to &.
        assertEquals(Uri.parse("http://127.0.0.1/hd.mp4?a=1&b=2"), shadowOf(request).getUri());
        assertEquals("Cats & dogs", shadowOf(request).getTitle());
        assertEquals("Downloading file...Cats & dogs", shadowOf(request).getDescription());
        assertEquals(Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Download/12345.mp4"), shadowOf(request).getDestination());
        assertEquals(true, shadowOf(request).getVisibleInDownloadsUi());

        // A second download of the same page still leaves a single history line: the id, the
        // separator |*|*|*| and the title.
        download(both);
        assertEquals("12345|*|*|*|Cats & dogs\n", new String(Files.readAllBytes(new File(app.getFilesDir(), "taive.txt").toPath())));
    }

    @Test
    public void sdIsQueuedWhenOnlyLinkOrWhenQualitySettingIsNotZero() throws Exception {
        String sd = "<a q=\"SD\" href=\"http://127.0.0.1/sd.mp4\" rel=\"n\">";
        // With only an SD link present, SD is queued.
        assertEquals(Uri.parse("http://127.0.0.1/sd.mp4"), shadowOf(download(linkPage(sd))).getUri());

        // Overwrites the internal copy that statemanager reads before falling back to the assets,
        // so chatluong=1 applies and SD is chosen even when HD is offered.
        Files.write(new File(app.getFilesDir(), "settings.txt").toPath(), "thumucluu=Download\nchatluong=1\n".getBytes());
        String both = linkPage(sd + "<a q=\"HD\" href=\"http://127.0.0.1/hd.mp4\" rel=\"n\">");
        assertEquals(Uri.parse("http://127.0.0.1/sd.mp4"), shadowOf(download(both)).getUri());
    }
}
