package binder;

import android.os.IBinder;

/** Client side of a map circle held by the maps service. */
public final class CircleDelegateProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    public CircleDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
