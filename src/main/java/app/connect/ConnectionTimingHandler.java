package app.connect;

import app.connection.ConnectionManager;
import functions.Action;
import reactive.Clock;

/**
 * Times one connection attempt: run when the attempt ends (before its outcome is passed on), it
 * takes the time since the attempt started on the manager's clock. The kind is kept as given.
 */
public final class ConnectionTimingHandler implements Action {
    public final ConnectionManager manager;
    public final int kind;
    public final long startedAt;
    /** How long the attempt took, in the clock's milliseconds; -1 until it ended. */
    public volatile long elapsed = -1L;

    public ConnectionTimingHandler(ConnectionManager manager, int kind, long startedAt) {
        this.manager = manager;
        this.kind = kind;
        this.startedAt = startedAt;
    }

    @Override
    public void run() {
        elapsed = ((Clock) manager.clock).now() - startedAt;
    }
}
