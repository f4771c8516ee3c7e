package session;

/**
 * Open while a session may still deliver results to its view; closing it is final.
 */
public final class SessionGate {
    private volatile boolean open = true;

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }
}
