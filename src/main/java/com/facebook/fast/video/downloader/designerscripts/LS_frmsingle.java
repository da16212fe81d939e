/*
 * Scales every view at a 0.30 rate, then stretches pnlmanual across the full width and centers
 * cmdget horizontally.
 */
package com.facebook.fast.video.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsingle{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlmanual").vw.setLeft(0);
views.get("pnlmanual").vw.setWidth((int)(1.0 * width - 0.0));
// Uses cmdget's width after scaling, e.g. width 720 and button 201 give 360 - 100 = 260.
views.get("cmdget").vw.setLeft((int)(0.5 * width - views.get("cmdget").vw.getWidth() / 2));
//End of generated code


}
}
