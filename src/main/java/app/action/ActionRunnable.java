package app.action;

import app.connectivity.NetworkMonitor;

/**
 * Posted to the network monitor's main handler when the network's capabilities change: the
 * monitor re-reads the connected and validated states and reports the changes.
 */
public final class ActionRunnable implements Runnable {
    public final NetworkMonitor owner;
    public final int kind;

    public ActionRunnable(NetworkMonitor owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        NetworkMonitor.refreshState(owner);
    }
}
