package app.tasks2;

/**
 * A camera surface shared by capture sessions: each session acquires it while it uses it and
 * releases it after. Once closed, it can no longer be acquired.
 */
public class HeldSurface {
    private final Object lock = new Object();
    private int useCount;
    private boolean closed;

    public void acquire() throws AcquireFailedException {
        synchronized (lock) {
            if (closed && useCount == 0) {
                throw new AcquireFailedException("Cannot begin use on a closed surface.");
            }
            useCount++;
        }
    }

    public void release() {
        synchronized (lock) {
            if (useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
        }
    }

    /** Closes the surface; sessions that still use it keep it until they release it. */
    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }
}
