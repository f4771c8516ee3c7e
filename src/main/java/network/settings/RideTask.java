package network.settings;

/**
 * The last step of a ride session's teardown (kind 0), run on the ride's scheduler after the session
 * handler has been detached; the session's disposables are released by the caller right after it.
 */
public final class RideTask implements Runnable {
    public final Ride ride;
    public final int kind;

    public RideTask(Ride ride, int kind) {
        this.ride = ride;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
