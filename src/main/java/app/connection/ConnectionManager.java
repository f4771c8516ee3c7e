package app.connection;

/** Opens connections and times each attempt with its clock. */
public final class ConnectionManager {
    public final Object clock;

    public ConnectionManager(Object clock) {
        this.clock = clock;
    }
}
