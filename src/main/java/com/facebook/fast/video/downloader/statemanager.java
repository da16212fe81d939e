/*
 * Reads settings.txt from internal storage, copying the asset of that name first when it is
 * absent. It returns the text after key= on the first line that starts with it, or "" when no line
 * does.
 */
package com.facebook.fast.video.downloader;

import anywheresoftware.b4a.BA;

/** The app's settings: key=value lines in settings.txt, copied from the assets on first use. */
public class statemanager {
public static anywheresoftware.b4a.keywords.Common __c = null;
public static String  _getsetting(BA _ba,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.List _lines = null;
int _i = 0;
if (__c.File.Exists(__c.File.getDirInternal(),"settings.txt")==__c.False) {
__c.File.Copy(__c.File.getDirAssets(),"settings.txt",__c.File.getDirInternal(),"settings.txt");
 };
_lines = __c.File.ReadList(__c.File.getDirInternal(),"settings.txt");
for (_i = 0; _i < _lines.getSize(); _i++) {
if (BA.ObjectToString(_lines.Get(_i)).startsWith(_key+"=")) {
// For example, key chatluong and the line chatluong=1 give "1".
return BA.ObjectToString(_lines.Get(_i)).substring(_key.length()+1);
 };
 }
return "";
}
}
