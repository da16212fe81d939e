/*
 * Tests the customlistview on main's screen. Before each test, main is started, a Caller gets a BA
 * whose subs include lv_itemclick, and the list is initialised with that caller and the prefix lv.
 * The list's scroll view is then added 300 by 200 at the corner of main's content panel. The tests
 * follow row tops, tags and the scroll panel's height through insert, remove and clear, and check
 * item clicks, scrolling to an item and the designer properties.
 */
package com.facebook.fast.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list on main's screen (mdpi: rows of text are 50 + 2 dip, dividers 2). */
@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {
    /** The caller whose lv_ItemClick sub the list raises. */
    public static class Caller extends B4AClass.ImplB4AClass {
        /**
         * Both stay null until the list raises lv_ItemClick.
         */
        Object clickedIndex, clickedValue;

        public String _lv_itemclick(Object index, Object value) {
            clickedIndex = index;
            clickedValue = value;
            return "";
        }
    }

    private final Caller caller = new Caller();
    private final customlistview list = new customlistview();
    private PanelWrapper screen;

    @Before
    public void showList() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The caller's BA shares main's processBA, and loadHtSubs files _lv_itemclick under
        // lv_itemclick, the lower-case name raiseEvent2 looks up.
        caller.ba = new BA(main.processBA, caller, null, "caller");
        caller.ba.loadHtSubs(Caller.class);
        list._initialize(main.processBA, caller, "lv");
        screen = new PanelWrapper();
        // The content view's first child is the panel main set as its content, so the list is
        // shown on main's screen.
        screen.setObject((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        screen.AddView(list._getscrollview().getObject(), 0, 0, 300, 200);
    }

    private int top(int index) {
        // Rows are placed with AbsoluteLayout params, so y is the row's top inside the scroll
        // panel.
        return ((AbsoluteLayout.LayoutParams) ((View) list._panels.Get(index)).getLayoutParams()).y;
    }

    @Test
    public void insertRemoveAndClearKeepRowsTagsAndHeight() throws Exception {
        list._addtextitem("a", "A");
        list._addtextitem("b", "B");
        PanelWrapper custom = new PanelWrapper();
        custom.Initialize(main.processBA, "");
        list._insertitem(1, custom, 30, "C");
        assertEquals(3, list._getsize());
        assertEquals("C", list._getvalue(1));
        assertEquals(custom, list._getitempanel(1));
        // The inserted row starts after the leading divider 2, row a's 52 and its divider 2, at
        // 56, and row b then starts at 56 + 30 + 2 = 88.
        assertEquals(2 + 52 + 2, top(1));
        assertEquals(2 + 52 + 2 + 30 + 2, top(2));
        // A view inside a row, here row 2's first child, maps back to that row's index.
        assertEquals(2, list._getitemindex(list._getitempanel(2).GetView(0)));
        // The height 142 is row b's top 88 plus its 52 and a trailing divider of 2.
        assertEquals(2 + 52 + 2 + 30 + 2 + 52 + 2, list._sv.getPanel().getHeight());

        list._removeitem(1);
        assertEquals("B", list._getvalue(1));
        // Tags are renumbered on removal: the former third row now carries tag 1.
        assertEquals(1, ((View) list._panels.Get(1)).getTag());
        assertEquals(2 + 52 + 2, top(1));
        // With two rows left, the height is 2 + 54 + 54 = 110.
        assertEquals(2 + 52 + 2 + 52 + 2, list._sv.getPanel().getHeight());

        list._clear();
        assertEquals(0, list._getsize());
        assertEquals(0, list._sv.getPanel().getNumberOfViews());
        assertEquals(0, list._sv.getPanel().getHeight());
    }

    @Test
    public void clickOnRowRaisesItemClickWithIndexAndValue() throws Exception {
        list._addtextitem("a", "A");
        list._addtextitem("b", "B");
        ((View) list._panels.Get(1)).performClick();
        // Clicking the row panel itself gives the row index and the value that was passed to
        // _addtextitem.
        assertEquals(1, caller.clickedIndex);
        assertEquals("B", caller.clickedValue);
    }

    @Test
    public void scrollToItemScrollsPastTheRowsBefore() throws Exception {
        for (int i = 0; i < 10; i++)
            list._addtextitem("row " + i, i);
        // Runs the tasks pending on the main looper before scrolling, so work the list posted
        // while adding rows is done first.
        shadowOf(Looper.getMainLooper()).idle();
        list._scrolltoitem(3);
        // 162 is three rows of 52 plus their dividers, which is 2 less than row 3's top of 164,
        // since that top also counts the leading divider.
        assertEquals(3 * (52 + 2), ((ScrollView) list._sv.getObject()).getScrollY());
    }

    @Test
    public void designerCreateViewTakesBasePlaceAndProperties() throws Exception {
        // Takes off the scroll view that showList added, so the designer call can place it where
        // base is.
        list._getscrollview().RemoveView();
        PanelWrapper base = new PanelWrapper();
        base.Initialize(main.processBA, "");
        base.setColor(Color.BLUE);
        screen.AddView(base.getObject(), 10, 20, 280, 150);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(main.processBA, "");
        label.setTextSize(20);
        Map props = new Map();
        props.Initialize();
        props.Put("DividerColor", Color.GRAY);
        props.Put("DividerHeight", 3);
        props.Put("PressedColor", Color.RED);
        list._designercreateview(base, label, props);
        // base leaves the screen, and the scroll view takes its place: 280 wide, with its top at
        // 20.
        assertFalse(screen.getObject().indexOfChild(base.getObject()) >= 0);
        assertEquals(280, list._sv.getWidth());
        assertEquals(20, list._sv.getTop());
        // DividerColor becomes the scroll view's background, and DividerHeight 3 puts the first
        // row's top at 3.
        assertEquals(Color.GRAY, ((ColorDrawable) list._sv.getBackground()).getColor());
        list._addtextitem("a", "A");
        assertEquals(3, top(0));
    }
}
