// Stand-in for the Google Maps SDK's camera listener binder stubs (com.google.android.gms.maps.internal),
// which are not served here: a local Binder that holds the app's listener the map is given. The
// constructors differ only to pick the listener's interface (move, idle, move started, move
// canceled). No Maps service calls them in this build.
package maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ListenerStub extends Binder implements IInterface {
    public final Object listener;
    public final int kind;

    public ListenerStub(Object listener, char marker) {
        this(listener, 0);
    }

    public ListenerStub(Object listener, byte marker) {
        this(listener, 1);
    }

    public ListenerStub(Object listener) {
        this(listener, 2);
    }

    private ListenerStub(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
        attachInterface(this, listener.getClass().getName());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
