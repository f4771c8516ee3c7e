package app.transport;

/**
 * Watches the transport's connection for the screens: its state is reset before a connection
 * listener dispatches, so the listener starts from a fresh state.
 */
public class ConnectionMonitor {
    public final State state = new State();

    /** What the monitor has seen of the connection since the last reset. */
    public static final class State {
        /** The last connection event seen, or null. */
        public volatile Object last;

        public void reset() {
            last = null;
        }
    }
}
