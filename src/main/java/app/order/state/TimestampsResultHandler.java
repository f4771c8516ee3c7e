/*
 * Success handler and error mapper for a TimestampsStateNode's timestamps request. accept reports
 * STATE_TIMESTAMPS_OK for a present list and STATE_TIMESTAMPS_EMPTY for an absent one, without
 * looking inside the list. apply replaces any error with one empty optional, attached to a task
 * that reports STATE_TIMESTAMPS_FAILED.
 */
package app.order.state;

import app.pickup.TimeSlot;
import java.util.List;
import java.util.Optional;

public final class TimestampsResultHandler implements z50.f_2, z50.i_2 {
    public final TimestampsStateNode node;

    public TimestampsResultHandler(TimestampsStateNode timestampsStateNode) {
        this.node = timestampsStateNode;
    }

    @Override // z50.f_2
    public final void accept(Object obj) {
        Optional<List<TimeSlot>> optional = (Optional) obj;
        if (!optional.isPresent()) {
            this.node.emitState("STATE_TIMESTAMPS_EMPTY");
        } else {
            List<TimeSlot> list = optional.get();
            this.node.emitState("STATE_TIMESTAMPS_OK");
        }
    }

    @Override // z50.i_2
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return w50.l.u(Optional.empty()).l(new TimestampsStateReporter(this.node, 0));
    }
}
