/*
 * Starts main once with native graphics and checks what it sets up. It checks the layout1
 * positions in dip, the created init and the save folder read from the settings. It takes the
 * service start main recorded, runs that service, and copies text to see the clip toast. It then
 * draws the whole window into target/main.png.
 */
package com.facebook.fast.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The start: main shows layout1 as LS_layout1 places it, starts the clipboard service and creates an init. Saves target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    @Test
    public void startShowsLayoutAndStartsClipboardServiceAndInit() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        float scale = activity.getResources().getDisplayMetrics().density;
        View toolbar = activity.getWindow().getDecorView().findViewWithTag("toolbar");
        View tabstrip = activity.getWindow().getDecorView().findViewWithTag("tabstrip1");
        // The toolbar is 56 dip and tabstrip1 starts 50 dip below it, both converted with the
        // screen density and truncated.
        assertEquals((int) (56 * scale), toolbar.getHeight());
        assertEquals(toolbar.getTop() + toolbar.getHeight() + (int) (50 * scale), tabstrip.getTop());
        assertNotNull(activity._init.ba);
        // Download comes from the thumucluu line of the settings asset, which is copied because
        // internal storage starts empty.
        assertEquals("Download", main._savefolder);

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(batclipboard.class.getName(), started.getComponent().getClassName());
        // The static BA is cleared first, so the service created here does not start from an
        // earlier one's.
        batclipboard.processBA = null;
        // Robolectric only records startService, so the service is built from the recorded intent
        // and started by hand.
        Robolectric.buildService(batclipboard.class, started).create().startCommand(0, 0);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "hello"));
        // Any clip change shows this toast, plain text included.
        assertEquals("Clip-Change-Event fired!", ShadowToast.getTextOfLatestToast());

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the window's size, and native graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(new File("target/main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
