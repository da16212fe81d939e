// Stand-in for the B4A runtime's Common: the keywords that compiled code reaches through a null __c, so all static.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.Locale;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String QUOTE = "\"";
    /**
     * This stays at 1 unless it is set, while B4A's Density is the device's scale. So DipToCurrent
     * here returns 10 for 10 dip even on a density-2 screen, where B4A gives 20.
     */
    public static float Density = 1;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final Regex Regex = new Regex();
    public static final Colors Colors = new Colors();
    public static final Bit Bit = new Bit();
    public static final Gravity Gravity = new Gravity();
    public static final Typeface Typeface = new Typeface();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Application Application = new Application();

    public static class Colors {
        /**
         * Only these two colours exist here; B4A's Colors also has Black, Red, ARGB and more.
         */
        public final int White = 0xFFFFFFFF, Transparent = 0;
    }

    public static class Bit {
        public int Or(int a, int b) {
            return a | b;
        }
    }

    public static class Gravity {
        public final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, LEFT = android.view.Gravity.LEFT;
    }

    public static class Typeface {
        public android.graphics.Typeface LoadFromAssets(String fileName) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        }
    }

    public static class DialogResponse {
        public final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class Application {
        public String getPackageName() {
            return BA.applicationContext.getPackageName();
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** Pairs of key and value. */
    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Shows the dialog and runs the main looper's messages until a button is pressed; an empty caption shows no button. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] response = {0};
        DialogInterface.OnClickListener pressed = (dialog, which) -> response[0] = which;
        // icon is never used here, while B4A's Msgbox2 shows it in the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, pressed);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, pressed);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, pressed);
        builder.show();
        while (response[0] == 0)
            runNextMessage();
        return response[0];
    }

    /** Runs the messages that are already due. */
    public static void DoEvents() {
        while (!Looper.myQueue().isIdle())
            runNextMessage();
    }

    private static void runNextMessage() {
        try {
            Method next = android.os.MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Message msg = (Message) next.invoke(Looper.myQueue());
            msg.getTarget().dispatchMessage(msg);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return ((B4AClass) component).getBA().htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
        return ((B4AClass) component).getBA().raiseEvent(component, sub, argument1, argument2);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }
}
