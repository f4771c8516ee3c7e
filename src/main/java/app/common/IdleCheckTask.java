package app.common;

import app.transport.ManagedConnection;

/**
 * A scheduled task, chosen by kind. Kind 7 is a connection's idle check: it runs the check again,
 * which pings, keeps or closes the connection and schedules the next check.
 */
public final class IdleCheckTask implements Runnable {
    public final Object target;
    public final int kind;

    public IdleCheckTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((ManagedConnection) target).scheduleIdleCheck();
        }
    }
}
