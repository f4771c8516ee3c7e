package common;

import android.os.IBinder;

/**
 * Base of a client bound to a Play services binder interface: holds the binder once the
 * connection is made, and wraps it in the service's proxy on getService().
 */
public abstract class Aggregator {
    private volatile IBinder binder;

    /** Called when the service is bound. */
    public void onConnected(IBinder binder) {
        this.binder = binder;
    }

    public void onDisconnected() {
        this.binder = null;
    }

    public boolean isConnected() {
        return binder != null;
    }

    /** The service's proxy; fails when not connected. */
    public Object getService() {
        IBinder current = binder;
        if (current == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return createService(current);
    }

    /** Wraps the bound binder in this client's service proxy. */
    protected abstract Object createService(IBinder binder);
}
