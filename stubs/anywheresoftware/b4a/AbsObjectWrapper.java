// Stand-in for the B4A runtime's AbsObjectWrapper: a B4A type that wraps an Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    /**
     * Gives null when nothing is wrapped; B4A's own getObject throws an uninitialised-object error
     * instead.
     */
    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }

    /** Equal when both wrap the same object; a raw object compares with the wrapped one. */
    @Override
    public boolean equals(Object o) {
        return object == (o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(object);
    }
}
