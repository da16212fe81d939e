// Stand-in for the B4A runtime's LayoutBuilder: loads a designer layout and serves its designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw = new ConcreteViewWrapper();
    }

    /**
     * Moves the views of res/layout/NAME.xml (an AbsoluteLayout) into parent, keyed by their tags, nested ones
     * too, then runs designerscripts.LS_NAME with the parent's size in pixels.
     */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, ViewGroup parent) throws Exception {
        Context context = parent.getContext();
        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), null);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            collect(v, views);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        layoutWidth = lp != null && lp.width > 0 ? lp.width : dm.widthPixels;
        layoutHeight = lp != null && lp.height > 0 ? lp.height : dm.heightPixels;
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, dm.density);
        return views;
    }

    private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
        va.vw.setObject(v);
        // Views are keyed by tag here, not by designer name as in B4A. Every untagged view maps to
        // the key "null", so each one replaces the previous and only the last is kept and scaled.
        views.put(String.valueOf(v.getTag()), va);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), views);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** B4A's AutoScale: 1 + rate * ((width + height) / (320 + 480 dip) - 1) times each view's bounds. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Only bounds scale here, while B4A's AutoScaleAll also scales text sizes. With Density
        // left at 1, rate 0.3 and a 1080 by 1920 layout give 1 + 0.3 × (3000 / 800 − 1) = 1.825.
        double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / (800.0 * Common.Density) - 1);
        for (ViewWrapperAndAnchor va : views.values()) {
            ConcreteViewWrapper vw = va.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
        }
    }

    public static boolean isPortrait() {
        return BA.applicationContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }
}
