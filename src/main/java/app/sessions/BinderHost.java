package app.sessions;

/**
 * Holds the connection to a bound service and the call waiting on it; releasing the host kills a
 * connection that is still live and drops the pending call.
 */
public class BinderHost {
    public Connection connection;
    public Object pendingCall;

    /** A live connection: its lifecycle state, and kill to cut it short. */
    public interface Connection {
        Object getLifecycle();

        void kill();
    }
}
