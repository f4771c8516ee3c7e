package app.location2;

/**
 * A source of device locations: start begins updates (high accuracy or balanced power), the
 * listener receives each fix, stop ends them. Implementations override one of setListener and
 * attach; each delegates to the other.
 */
public interface LocationProvider {
    void start(boolean highAccuracy);

    void stop();

    default void setListener(LocationListener listener) {
        attach(listener);
    }

    default void attach(LocationListener listener) {
        setListener(listener);
    }
}
