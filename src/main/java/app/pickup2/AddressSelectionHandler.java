/*
 * Selects and forwards waypoint values for one edit step from MapEntry items keyed by an Integer
 * index. test keeps only entries whose key equals the step's index. accept sends the entry's
 * WaypointValue, wrapped in a CouponEvent with the step's destination action, to the step's
 * consumer.
 */
package app.pickup2;

import functions.Filter;
import functions.Receiver;
import app.ui.model.CouponEvent;
import steps.EditStep;
import app.store.WaypointValue;
import app.util3.MapEntry;

import java.util.Objects;
import java.util.function.Consumer;

public final class AddressSelectionHandler implements Filter, Receiver {
    public final EditStep presenter;

    public AddressSelectionHandler(EditStep editStep) {
        this.presenter = editStep;
    }

    @Override // functions.Receiver
    public void accept(Object item) {
        // The item must be a MapEntry holding a WaypointValue, or the casts throw
        // ClassCastException.
        WaypointValue value = (WaypointValue) ((MapEntry) item).value;
        EditStep editStep = this.presenter;
        ((Consumer) editStep.consumer).accept(new CouponEvent(editStep.getDestinationAction(), value));
    }

    @Override // functions.Filter
    public boolean test(Object item) {
        MapEntry entry = (MapEntry) item;
        WaypointStep waypointStep = this.presenter;
        Objects.requireNonNull(waypointStep);
        // A key that is not an Integer throws ClassCastException, and a null key throws
        // NullPointerException on unboxing.
        return ((Integer) entry.key).intValue() == waypointStep.getIndex();
    }
}
