/*
 * Sets the toolbar height and the gap from it down to tabstrip1 by orientation and screen size, at
 * a 0.30 scale rate without scaling all views.
 */
package com.facebook.fast.video.downloader.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);

// The negated portrait flag goes through its string form and back, so this branch runs in
// landscape.
if (BA.ObjectToBoolean(String.valueOf((anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()) == false))) {

views.get("toolbar").vw.setHeight((int)(48.0*scale));views.get("tabstrip1").vw.setTop((int)(views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight()+32.0*scale));
}
else {
views.get("toolbar").vw.setHeight((int)(56.0*scale));views.get("tabstrip1").vw.setTop((int)(views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight()+50.0*scale));
}
// Screens over 6.5 override both branches, e.g. scale 2 gives a 128 toolbar and tabstrip1 180
// below it.
if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5) {

views.get("toolbar").vw.setHeight((int)(64.0*scale));views.get("tabstrip1").vw.setTop((int)(views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight()+90.0*scale));
}

//End of generated code


}
}
