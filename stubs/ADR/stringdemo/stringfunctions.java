// Stand-in for the string library that hides the app's strings. It decodes nothing: _vv3 hands its argument back.
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    public String _vv3(String text) {
        return text;
    }
}
