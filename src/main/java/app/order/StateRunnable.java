/*
 * A deferred state change for a CreateOrderProcessor, chosen by tag. Tags 0 and 5 clear the state
 * with null, and 1 to 3 emit cancelling, not-canceled and failure. Tag 4 resets fallbackRequested
 * without emitting, and 6 or any other tag emits creating.
 */
package app.order;
import app.action.ActionEvent;

import functions.Action;

import app.order3.CreateOrderProcessor;

public final class StateRunnable implements ActionEvent, Action {
    public final int tag;
    public final CreateOrderProcessor owner;

    public StateRunnable(CreateOrderProcessor owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                owner.emitState(null);
                return;
            case 1:
                owner.emitState("STATE_CREATE_ORDER_CANCELLING");
                return;
            case 2:
                owner.emitState("STATE_CREATE_ORDER_NOT_CANCELED");
                return;
            case 3:
                owner.emitState("STATE_CREATE_ORDER_FAILURE");
                return;
            case 4:
                // This is the one case that changes a flag instead of emitting a state, so
                // observers of the state see nothing.
                owner.fallbackRequested = false;
                return;
            case 5:
                owner.emitState(null);
                return;
            case 6:
                owner.emitState("STATE_CREATE_ORDER_CREATING");
                return;
            default:
                owner.emitState("STATE_CREATE_ORDER_CREATING");
                return;
        }
    }
}
