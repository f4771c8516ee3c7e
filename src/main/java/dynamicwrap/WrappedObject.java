package dynamicwrap;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Wraps an object in a binder so it can be handed to a Play services module, and unwraps answers. */
public final class WrappedObject extends IObjectWrapper.Stub {
    private final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    /** The wrapper interface of a binder read from a reply; null for a null binder. */
    public static IObjectWrapper fromBinder(IBinder binder) {
        return IObjectWrapper.Stub.asInterface(binder);
    }

    /** The object held by a wrapper; null for a null wrapper. */
    public static Object unwrapValue(IObjectWrapper handle) {
        if (handle == null) {
            return null;
        }
        if (handle instanceof WrappedObject) {
            return ((WrappedObject) handle).value;
        }
        return ObjectWrapper.unwrap(handle);
    }
}
