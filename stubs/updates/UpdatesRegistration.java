// Stand-in for the Play services location client's registration of location updates (the register
// and unregister calls of a listener), which is not served here: it holds the client and the
// listener holder; no location service delivers updates in this build.
package updates;

public final class UpdatesRegistration {
    public final Object client;
    public final Object listenerHolder;

    public UpdatesRegistration(Object client, Object listenerHolder) {
        this.client = client;
        this.listenerHolder = listenerHolder;
    }
}
