// Stand-in for the client proxy of Google Play services' TFLite logger creator, which is not served
// here: it only sends the calls it is given to the binder it wraps; on this machine no logger binder
// is ever bound, so it is never made.
package tflitebinder;

import android.os.IBinder;

import remote.RemoteProxy;

/** The client side of the TFLite logger creator's binder interface. */
public final class LoggerCreatorProxy extends RemoteProxy implements LoggerCreator {
    public LoggerCreatorProxy(IBinder remote, String interfaceDescriptor, int kind) {
        super(remote, interfaceDescriptor, kind);
    }
}
