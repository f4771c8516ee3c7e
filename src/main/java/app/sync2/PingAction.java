/*
 * Carries a measured round-trip time and server clock offset from a pong into the ActionContext by
 * running a PongTask as an ActionCompletable.
 */
package app.sync2;

import session.ActionContext;

public final class PingAction implements Action {
    /**
     * Milliseconds between sending a ping and receiving its pong; MessageDispatcher builds this
     * only when the value is zero or more.
     */
    public final long roundTripTime;
    public final long serverOffset;

    public PingAction(long roundTripTime, long serverOffset) {
        this.roundTripTime = roundTripTime;
        this.serverOffset = serverOffset;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        PongTask task = new PongTask(context, roundTripTime, serverOffset);
        return com.bumptech.glide.d_2.n(new completables.ActionCompletable(task, 2));
    }
}
