// Stand-in for the B4A runtime's Panel: an AbsoluteLayout that places each view at left, top, width, height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Views sit in an Android AbsoluteLayout in this stub, where B4A's Panel uses the runtime's own
 * BALayout; both place each child by left, top, width and height.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new AbsoluteLayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(getObject().getChildAt(index));
        return v;
    }

    /**
     * The ba argument is ignored in this stub, so only the layout name and this panel reach the
     * loader; B4A's Panel passes ba on to its layout loader.
     */
    public LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LoadLayout(String layoutName, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layoutName, getObject());
    }
}
