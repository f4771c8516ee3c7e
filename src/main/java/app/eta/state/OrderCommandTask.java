/*
 * Runs one of three actions on a PickupConfirmController, chosen by kind: 0 refreshes it, 1
 * requests a trip unless validation reports errors, and any other kind ends the loading state.
 */
package app.eta.state;

import java.util.Optional;

import app.profile.PickupConfirmController;
import app.state3.PickupStates;
import app.common.DataType;
import app.util2.AppUtils;
import app.util3.CollectionUtils;
import functions.Action;

public final class OrderCommandTask implements Action
{
    public final int kind;
    public final PickupConfirmController owner;
    
    public OrderCommandTask(final PickupConfirmController owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Pairs with OrderResultHandler kind 14, which pushes TRUE when a pickup location
                // arrives.
                this.owner.isLoadingSubject.onNext(Boolean.FALSE);
                return;
            }
            case 0: {
                this.owner.update();
                return;
            }
            case 1: {
                final PickupConfirmController owner = this.owner;
                // Any error state in validationStates blocks the request and reports the sorted
                // tags instead of publishing the pending trip.
                if (CollectionUtils.containsAny(owner.validationStates, PickupStates.errorStates)) {
                    owner.log.report(new UnknownError(DataType.concat("Order details error on create order command. Tags:\n ", AppUtils.joinSortedLines(owner.validationStates))));
                }
                else {
                    owner.rideState.pendingTrip.publish(Optional.of(Boolean.TRUE));
                }
                return;
            }
        }
    }
}
