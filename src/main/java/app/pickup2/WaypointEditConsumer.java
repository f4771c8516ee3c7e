/*
 * Reacts to items for a destination edit model. Kind 0 ignores the item and sends the stored value
 * at the model's index as SET_DESTINATION_EDIT_VALUE. Any other kind reads a FieldConfig, sets the
 * model's isFirstLaunch and isReady flags from its visibility, and refreshes the model.
 */
package app.pickup2;

import api.FieldVisibility;
import forms.FieldConfig;
import functions.Receiver;
import app.ui.model.CouponEvent;
import app.ui.model.OrderScreenCommand;
import app.store.Store;

import java.util.Objects;
import java.util.function.Consumer;

public final class WaypointEditConsumer implements Receiver {
    public final int kind;
    public final DestinationEditModel presenter;

    public WaypointEditConsumer(DestinationEditModel destinationEditModel, int kind) {
        this.kind = kind;
        this.presenter = destinationEditModel;
    }

    @Override // functions.Receiver
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                // The incoming item is not used; the value comes from the model's store at its
                // current index.
                DestinationEditModel destinationEditModel = this.presenter;
                ((Consumer) destinationEditModel.consumer).accept(new CouponEvent(OrderScreenCommand.SET_DESTINATION_EDIT_VALUE, ((Store) destinationEditModel.store).get(destinationEditModel.getIndex())));
                return;
            default:
                FieldConfig state = (FieldConfig) item;
                DestinationEditModel model = this.presenter;
                Objects.requireNonNull(model);
                FieldConfig empty = FieldConfig.EMPTY;
                // Outcomes: null or EMPTY gives first launch true and ready false, REQUIRED gives
                // true and false, HIDDEN gives false and true, and any other visibility leaves
                // both false.
                model.isFirstLaunch = state == null || state == empty || state.details.spec.visibility == FieldVisibility.REQUIRED;
                model.isReady = state != null && state != empty && state.details.spec.visibility == FieldVisibility.HIDDEN;
                model.refresh();
                return;
        }
    }
}
