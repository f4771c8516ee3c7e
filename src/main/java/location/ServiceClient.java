package location;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import db.Feature;

/**
 * The client side of the connection to the fused location service. registrations maps each
 * listener key to its registration while it receives updates; callers lock the map while changing
 * it. The service and its features are known once the connection is made.
 */
public final class ServiceClient {
    public final Map registrations = new HashMap();
    private volatile IBinder binder;
    private volatile Feature[] features;

    /** Called when the service is bound, with the features it offers. */
    public void onConnected(IBinder binder, Feature[] features) {
        this.binder = binder;
        this.features = features;
    }

    public void onDisconnected() {
        this.binder = null;
        this.features = null;
    }

    public boolean isConnected() {
        return binder != null;
    }

    /** The features of the connected service, or null when they are not known. */
    public Feature[] getFeatures() {
        return features;
    }

    /** The service's binder interface; fails when not connected. */
    public Object getService() {
        IBinder current = binder;
        if (current == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return new LocationServiceProxy(current);
    }
}
