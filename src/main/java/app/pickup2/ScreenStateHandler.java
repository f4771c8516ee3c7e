/*
 * Switches which edit model a StateOwner treats as current, using a selector fixed at
 * construction. Selector 0 only calls refresh, and selectors 1 and 3 pick the secondary pickup
 * model. Selector 2 and every other value pick the destination model while its isFirstLaunch is
 * true and the pickup model once it is false. The casts require primaryState to be a
 * DestinationEditModel and secondaryState a PickupEditModel.
 */
package app.pickup2;

import app.reactive.functions.Acceptor;
import app.state.StateOwner;

public final class ScreenStateHandler implements Acceptor {
    public final int selector;
    public final StateOwner presenter;

    public ScreenStateHandler(int selector, StateOwner taxiDestinationMachine) {
        this.selector = selector;
        this.presenter = taxiDestinationMachine;
    }

    @Override
    public final void accept(Object x0) {
        switch (this.selector) {
            case 0: {
                StateOwner presenter = this.presenter;
                presenter.refresh();
                break;
            }
            case 1:
                presenter.currentState = (PickupEditModel) presenter.secondaryState;
                break;
            case 2: {
                DestinationEditModel model = (DestinationEditModel) presenter.primaryState;
                // Example: while isFirstLaunch is true the destination model stays current, and
                // after it becomes false the same call switches to pickup.
                presenter.currentState = !model.isFirstLaunch ? (PickupEditModel) presenter.secondaryState
                        : (DestinationEditModel) presenter.primaryState;
                break;
            }
            case 3:
                presenter.currentState = (PickupEditModel) presenter.secondaryState;
                break;
            default: {
                DestinationEditModel model = (DestinationEditModel) presenter.primaryState;
                presenter.currentState = !model.isFirstLaunch ? (PickupEditModel) presenter.secondaryState
                        : (DestinationEditModel) presenter.primaryState;
                break;
            }
        }
    }
}
