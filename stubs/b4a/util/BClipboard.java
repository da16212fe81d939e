// Stand-in for the BClipboard library: the text on Android's clipboard.
package b4a.util;

import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class BClipboard {
    private static ClipboardManager clipboard(BA ba) {
        return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public String getText(BA ba) {
        CharSequence text = clipboard(ba).getText();
        return text == null ? "" : text.toString();
    }

    public void clrText(BA ba) {
        clipboard(ba).setText("");
    }
}
