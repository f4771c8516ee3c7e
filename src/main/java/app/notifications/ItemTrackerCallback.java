/*
 * Routes an observed value to the ActiveItemTracker according to mode. Mode 1 re-checks a
 * PassengerOrder through trackItem, mode 0 treats a Unit as a reset that empties the set and
 * disables, and any other mode removes the given order and disables once nothing is left.
 */
package app.notifications;

import app.order2.PassengerOrder;

import java.util.HashSet;

import kotlin.Unit;

import z50.f_2;

public final class ItemTrackerCallback implements f_2 {

    public final int mode;
    public final ActiveItemTracker tracker;

    public ItemTrackerCallback(ActiveItemTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void accept(Object value) {
        ActiveItemTracker current;
        switch (mode) {
            case 1:
                PassengerOrder passengerOrder = (PassengerOrder) value;
                tracker.trackItem(passengerOrder);
                break;

            // The default label comes before case 0, but Java matches labels by value, so mode 0
            // still reaches its own branch; case 0 is last and needs no break.
            default:
                current = tracker;
                PassengerOrder passengerOrder2 = (PassengerOrder) value;
                HashSet<PassengerOrder> active = current.activeItems;
                active.remove(passengerOrder2);
                boolean empty = active.isEmpty();
                if (empty) {
                    current.setState(false, current.pending);
                }
                break;

            case 0:
                current = tracker;
                Unit request = (Unit) value;
                HashSet<PassengerOrder> items = current.activeItems;
                items.clear();
                current.setState(false, current.pending);
        }
    }
}
