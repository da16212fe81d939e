// Stand-in for the B4A runtime's ScrollView: a vertical ScrollView holding one panel.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    public void Initialize2(BA ba, int height, String eventName) {
        // eventName is ignored, so ScrollChanged, which B4A's ScrollView raises, never fires.
        innerInitialize(ba, "", new ScrollView(ba.context));
        panel.setObject(new AbsoluteLayout(ba.context));
        getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        return panel;
    }

    public void setScrollPosition(int position) {
        getObject().scrollTo(0, position);
    }
}
