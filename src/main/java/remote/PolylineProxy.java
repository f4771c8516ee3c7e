package remote;

import android.os.IBinder;

/** Client side of a map polyline's remote delegate (IPolylineDelegate); code 1 removes the polyline. */
public class PolylineProxy extends RemoteProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    public PolylineProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
