/*
 * Loads each designer layout into a panel of a given pixel size and checks where its script put
 * the views. load starts a fresh main so main.processBA exists, sizes a new panel, loads the
 * layout and keeps the name-to-view map. The @Config qualifiers choose the orientation and screen
 * size, and so which variant of the layout applies.
 */
package com.facebook.fast.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each designer layout loaded into a panel of the given size runs its script (mdpi, so 1 dip = 1 pixel). */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    private LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    private ConcreteViewWrapper load(String layout, int width, int height, String view) throws Exception {
        // A fresh main provides the main.processBA that Initialize and LoadLayout are given.
        Robolectric.buildActivity(main.class).setup();
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(main.processBA, "");
        panel.setWidth(width);
        panel.setHeight(height);
        views = panel.LoadLayout(layout, main.processBA);
        // views is kept, so a test can read other views from the same load.
        return view == null ? null : views.get(view).vw;
    }

    @Test
    @Config(qualifiers = "land")
    public void layout1InLandscapeHasShorterToolbar() throws Exception {
        assertEquals(48, load("layout1", 470, 320, "toolbar").getHeight());
        // In landscape the toolbar is 48 tall and tabstrip1 starts 32 below it.
        assertEquals(48 + 32, views.get("tabstrip1").vw.getTop());
    }

    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void largeScreenOverridesLayout1AndInsetsNavHeaderLabels() throws Exception {
        assertEquals(64, load("layout1", 600, 1000, "toolbar").getHeight());
        // At w600dp-h1000dp the toolbar is 64 tall and tabstrip1 starts 90 below it.
        assertEquals(64 + 90, views.get("tabstrip1").vw.getTop());
        ConcreteViewWrapper label2 = load("navheaderlayout", 600, 1000, "label2");
        assertEquals(24, label2.getLeft());
        // 252 wide from left 24, which leaves 24 on each side of a 300-wide span.
        assertEquals(300 - 48, label2.getWidth());
    }

    @Test
    public void frmsingleScalesThenStretchesPanelAndCentresButton() throws Exception {
        // AutoScale at 720 x 1000: 1 + 0.3 * (1720 / 800 - 1) = 1.345
        ConcreteViewWrapper cmdget = load("frmsingle", 720, 1000, "cmdget");
        assertEquals(134, cmdget.getWidth());
        assertEquals(67, cmdget.getHeight());
        assertEquals(228, cmdget.getTop());
        // 360 - 67 is half of 720 less half of the 134 width, so the button is centred
        // horizontally.
        assertEquals(360 - 67, cmdget.getLeft());
        ConcreteViewWrapper pnlmanual = views.get("pnlmanual").vw;
        assertEquals(0, pnlmanual.getLeft());
        // After scaling, pnlmanual is stretched across the whole 720 width from left 0.
        assertEquals(720, pnlmanual.getWidth());
        assertEquals(201, pnlmanual.getHeight());

        assertEquals(10, load("navheaderlayout", 320, 470, "label1").getLeft());
        // These layouts load without error and contain no views.
        for (String layout : new String[] {"frmdsdownload", "frmhuongdan", "frmlist", "frmprivate", "singleitem"})
            assertTrue(load(layout, 320, 470, null) == null && views.isEmpty());
    }
}
