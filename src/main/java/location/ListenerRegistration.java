package location;

import android.os.Binder;

import app.resolve.LocationCallbackRemover;

/**
 * One listener registered with the location service; the service calls back through this binder.
 * listenerHolder keeps the listener and its key.
 */
public final class ListenerRegistration extends Binder {
    public final LocationCallbackRemover listenerHolder;

    public ListenerRegistration(LocationCallbackRemover listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
