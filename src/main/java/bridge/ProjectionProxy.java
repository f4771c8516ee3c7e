package bridge;

import android.os.IBinder;
import remote.RemoteProxy;

/**
 * Binder proxy of the map's projection delegate, which turns map coordinates into screen points and
 * back (transaction 1 fromScreenLocation, 2 toScreenLocation).
 */
public final class ProjectionProxy extends RemoteProxy {
    public ProjectionProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate", 0);
    }
}
