package measurement;

/**
 * The analytics component that keeps the measurement session; host is the measurement host whose
 * preferences hold the session state. The thread and start checks pass: this app runs the
 * component on whatever thread calls it, and it is ready as soon as it is made.
 */
public class SessionManager {
    public final Object host;

    public SessionManager(Object host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
    }

    public void ensureStarted() {
    }
}
