/*
 * Runs one of three small callbacks chosen by kind, with target and payload cast to the types that
 * callback needs. Kind 0 reports an IllegalStateException naming the gateway ids through the
 * host's ErrorReporter. Kind 1 clears the scheduler's pending entry when it sits at the payload's
 * coordinates. Any other kind emits the payload string as a state on a PickupTimeStateNode.
 */
package app.callbacks;

import java.util.List;

import app.message.Location2;
import app.order.state.PickupTimeStateNode;
import app.util3.GeoUtils;
import functions.Action;
import reporting.ErrorReporter;

public final class TaskRunnable implements Action {
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                BaseHost host = (BaseHost) this.target;
                List gatewayIds = (List) this.payload;
                ((ErrorReporter) host.reporter).report(new IllegalStateException("Add payment account infos is empty for paymentGatewayIds: " + gatewayIds));
                return;
            }

            case 1: {
                tracking.Scheduler self = (tracking.Scheduler) this.target;
                var canceled = (Location2) this.payload;
                var pending = self.pending;
                // The null check comes first, and a pending value at other coordinates is left in
                // place.
                if (pending != null && GeoUtils.sameCoordinates((Location2) pending.value, canceled)) {
                    self.pending = null;
                }
                return;
            }

            default: {
                ((PickupTimeStateNode) this.target).emitState((String) this.payload);
                return;
            }
        }
    }

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
