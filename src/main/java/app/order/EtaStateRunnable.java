/*
 * A deferred state update for a TripSyncer: tag 0 clears the state by emitting null, and every
 * other tag emits the state for working on ETA with drivers.
 */
package app.order;
import app.action.ActionEvent;

import functions.Action;

public final class EtaStateRunnable implements ActionEvent, Action {
    public final int tag;
    public final TripSyncer owner;

    public EtaStateRunnable(TripSyncer owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                owner.emitState(null);
                return;
            default:
                owner.emitState("STATE_ETA_WITH_DRIVERS_WORKING");
                return;
        }
    }
}
