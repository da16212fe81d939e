/*
 * Sets a 0.30 scale rate, scales every view in the passed map by it, then turns the width into a
 * string.
 */
package com.facebook.fast.video.downloader.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmlist{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
BA.NumberToString(1.0 * width);
//End of generated code


}
}
