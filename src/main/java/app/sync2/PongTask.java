package app.sync2;

import session.ActionContext;

/**
 * Run when the server answered one of our pings: the measured round-trip time and the
 * server-minus-send time difference (both in milliseconds) narrow the server clock offset of the
 * context it arrived on (AdjustRangesTask, with the context as its syncer).
 */
public final class PongTask implements Runnable {
    public final ActionContext context;
    public final long roundTripTime;
    public final long serverOffset;

    public PongTask(ActionContext context, long roundTripTime, long serverOffset) {
        this.context = context;
        this.roundTripTime = roundTripTime;
        this.serverOffset = serverOffset;
    }

    @Override
    public void run() {
        new AdjustRangesTask(context, roundTripTime, serverOffset).run();
    }
}
