package app.sync2;

import android.util.Log;

import session.ActionContext;

/**
 * Run when the server answered one of our pings: notes the measured round-trip time and the
 * server-minus-send time difference (both in milliseconds) for the context it arrived on.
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
        Log.d("PongTask", "Pong: rtt=" + roundTripTime + " ms, server offset=" + serverOffset + " ms");
    }
}
