// Stand-in for the client proxy of Google Play services' TFLite dynamite loader, which is not served
// here: it only sends the calls it is given to the binder it wraps; on this machine no loader binder
// is ever bound, so it is never made.
package tflitebinder;

import android.os.IBinder;

import remote.RemoteProxy;

/** The client side of the TFLite dynamite loader's binder interface. */
public final class DynamiteLoaderProxy extends RemoteProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder remote, String interfaceDescriptor, int kind) {
        super(remote, interfaceDescriptor, kind);
    }
}
