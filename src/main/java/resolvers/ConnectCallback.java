package resolvers;

/**
 * Resolves a waypoint suggestion to addresses: nearby addresses come from nearbySource, query
 * hints are resolved through the device session.
 */
public final class ConnectCallback {
    public final Object nearbySource;
    public final Object session;

    public ConnectCallback(Object nearbySource, Object session) {
        this.nearbySource = nearbySource;
        this.session = session;
    }
}
