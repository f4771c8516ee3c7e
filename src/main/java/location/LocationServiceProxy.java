package location;

import android.os.IBinder;

import binder.BinderProxy;

/** Client proxy of the fused location service's binder interface. */
public final class LocationServiceProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
