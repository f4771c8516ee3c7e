/*
 * Handles callbacks for PickupEditModel, chosen by a selector fixed at construction. Selector 0
 * records the combined availability flag and runs a finish callback. Selector 1 forwards a driver
 * state as a service-availability event. Selector 2 sends the stored pickup waypoint as an edit
 * value. Any other selector clears the pickup waypoint when the incoming entry has a valid key.
 */
package app.pickup2;

import app.reactive.functions.Acceptor;
import app.store.Store;
import app.store.WaypointValue;
import app.ui.model.CouponEvent;
import app.ui.model.OrderScreenCommand;
import app.util3.CollectionUtils;
import app.util3.MapEntry;

import java.util.function.Consumer;

public final class PickupEventHandler implements Acceptor {
    public final int selector;
    public final PickupEditModel model;

    public PickupEventHandler(PickupEditModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final void accept(Object x0) {
        switch (this.selector) {
            case 0: {
                PickupEditModel model = this.model;
                // Unboxing cast, so a null or non-Boolean value throws here.
                boolean isTriggered = (boolean) x0;
                Runnable runnable = model.onComplete;
                model.isSelected = isTriggered;
                Runnable callback = model.onPickupFinished;
                if (callback != null) {
                    callback.run();
                } else if (runnable != null && model.hasLoaded && isTriggered && model.isAvailable()) {
                    runnable.run();
                }
                break;
            }
            case 1:
                ((Consumer) model.consumer).accept(new CouponEvent(OrderScreenCommand.SHOW_SERVICE_AVAILABILITY, x0));
                break;
            case 2:
                ((Consumer) model.consumer).accept(new CouponEvent(OrderScreenCommand.SET_PICKUP_EDIT_VALUE, ((Store) model.store).get(0)));
                break;
            default:
                // Reached with selector 3 from applyPickupTransform; the value must be a MapEntry
                // with a String key.
                MapEntry entry = (MapEntry) x0;
                if (CollectionUtils.isValidKey((String) entry.key)) {
                    ((Store) model.store).replace(0, new WaypointValue((Store) model.store, null, null));
                }
                break;
        }
    }
}
