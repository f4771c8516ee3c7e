/*
 * A task that reports a timestamps state on a TimestampsStateNode by mode: 0 FAILED, 1 null, 2 OK,
 * and any other mode REQUESTING. Errors use mode 0, missing slot fields use 1, a zero start uses
 * 2, and the request's start uses 3.
 */
package app.order.state;

public final class TimestampsStateReporter implements z50.a_2 {
    public final int mode;
    public final TimestampsStateNode node;

    public TimestampsStateReporter(TimestampsStateNode timestampsStateNode, int i) {
        this.mode = i;
        this.node = timestampsStateNode;
    }

    @Override // z50.a_2
    public final void run() {
        switch (this.mode) {
            case 0:
                this.node.emitState("STATE_TIMESTAMPS_FAILED");
                break;
            case 1:
                this.node.emitState(null);
                break;
            case 2:
                this.node.emitState("STATE_TIMESTAMPS_OK");
                break;
            default:
                this.node.emitState("STATE_TIMESTAMPS_REQUESTING");
                break;
        }
    }
}
