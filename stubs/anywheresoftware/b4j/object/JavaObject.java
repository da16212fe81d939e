// Stand-in for the JavaObject library: calls methods by name and turns interface calls into events.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The public method of that name whose parameters take the arguments; null arguments mean none. */
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object[] arguments = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods())
            if (m.getName().equals(method) && fits(m.getParameterTypes(), arguments))
                return m.invoke(getObject(), arguments);
        throw new NoSuchMethodException(method);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i]))
                return false;
        return true;
    }

    /**
     * An implementation of the interface (named with a '.' before a nested interface) whose every call raises
     * eventName_Event(methodName, args) and returns the sub's result, or defaultReturn.
     */
    public Object CreateEvent(final BA ba, String interfaceName, final String eventName, final Object defaultReturn) throws ClassNotFoundException {
        int dot = interfaceName.lastIndexOf('.');
        // The last dot always becomes '$'. So a top-level name such as java.lang.Runnable is
        // looked up as java.lang$Runnable and throws ClassNotFoundException, unlike in the
        // JavaObject library.
        Class<?> type = Class.forName(interfaceName.substring(0, dot) + "$" + interfaceName.substring(dot + 1));
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : eventName;
            Object result = ba.raiseEvent(proxy, eventName + "_Event", method.getName(), args);
            return result != null ? result : defaultReturn;
        });
    }
}
