/*
 * On screens over 6.5, insets label1 and label2 by 24*scale from each side of panel1, at a 0.30
 * scale rate.
 */
package com.facebook.fast.video.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_navheaderlayout{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);


if (anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize() > 6.5) {
    views.get("label1").vw.setLeft((int)(24.0*scale));
    // E.g. scale 1.5 and panel1 width 300 give left 36 and width 228.
    views.get("label1").vw.setWidth((int)(views.get("panel1").vw.getWidth() - 24.0*scale - 24.0*scale));
    views.get("label2").vw.setLeft((int)(24.0*scale));
    views.get("label2").vw.setWidth((int)(views.get("panel1").vw.getWidth() - 24.0*scale - 24.0*scale));
}

}
}
