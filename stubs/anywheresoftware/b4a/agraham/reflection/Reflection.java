// Stand-in for the Reflection library: calls members of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context;
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** The type java.lang.int means the primitive int. */
    public Object RunMethod2(String method, String argument, String type) throws Exception {
        if (type.equals("java.lang.int"))
            return Target.getClass().getMethod(method, int.class).invoke(Target, Integer.parseInt(argument));
        // Only int is converted here; the Reflection library also converts other primitive type
        // names, such as java.lang.float.
        return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, argument);
    }
}
