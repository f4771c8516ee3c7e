package wrapping;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;

/** An object passed through a binder call as a local wrapper, and the way back from a received binder. */
public final class ObjectWrapper extends IObjectWrapper.Stub {
    private final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }

    /** The wrapper behind a binder received in a reply (null for a null binder). */
    public static IObjectWrapper fromBinder(IBinder binder) {
        return IObjectWrapper.Stub.asInterface(binder);
    }

    /** The object a wrapper carries: works for this class and for the Play services wrapper. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).value;
        }
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapper);
    }
}
