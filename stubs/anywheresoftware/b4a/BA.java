// Stand-in for the B4A runtime's BA: a module's or class instance's context, sub table and event dispatch.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.Consumer;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The activity or service this BA belongs to; a class instance's BA takes its parent's. */
    public final Context context;
    /** The BA of the activity or service at the root of this BA's parents. */
    public final BA processBA;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public android.app.Service service;
    public Exception lastException;

    public BA(Context context, Object layout, Object parentBA, String packageName, String className) {
        this.context = context;
        this.processBA = this;
        this.eventsTarget = null;
        applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.processBA = parent.processBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Each method _name of c goes into htSubs under its lower-case name. */
    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Runs the sub that handles event, if there is one: the events target's callSub first, then htSubs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        senderHolder.set(sender);
        event = event.toLowerCase(Locale.ROOT);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object result = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (result != SubDelegator.SubNotFound)
                    return result;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            return m == null ? null : m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** GETs url on a background thread, then hands the body (null when it failed) to done on the main thread. */
    public static void getAsync(final String url, final Consumer<byte[]> done) {
        new Thread(() -> {
            byte[] body;
            try (InputStream in = new URL(url).openStream()) {
                body = in.readAllBytes();
            } catch (IOException e) {
                body = null;
            }
            final byte[] result = body;
            new Handler(Looper.getMainLooper()).post(() -> done.accept(result));
        }).start();
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    /**
     * Always false here; in B4A it reports whether the app runs in the debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    /**
     * Empty here, so pausing is not tracked; B4A records it and drops events raised while the
     * activity is paused unless they are allowed.
     */
    public void setActivityPaused(boolean paused) {
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** A whole number prints without a fraction: 0 gives "0". */
    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
