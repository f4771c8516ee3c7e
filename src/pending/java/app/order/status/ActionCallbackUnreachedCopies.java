// Kind branches of ActionCallback that no code constructs; kept verbatim, out of the build.
// Kind 3 (a PickupConfirmController's view callback; the controller adds a ControllerCallback instead) below.
// Kind 0 (a TripFragment owner bound to CustomerTripActivity's map view): no `new ActionCallback(..., 0)` anywhere.
package app.order.status;

import app.profile.PickupConfirmController;
import app.route.RouteListener;
import app.trip.model.TripViewListener;
import com.lanviren.taxi.customer.view.CustomerTripActivity;

final class ActionCallbackUnreachedCopies {
    // onBind
    void onBind(Object view) {
        switch (index) {
            case 0:
                TripViewListener listener = (TripViewListener) view;
                ((TripFragment) owner).mapPresenter.setMapView(((CustomerTripActivity) listener).getMapView());
                break;
        }
    }

    // onUnbind
    void onUnbind(Object view) {
        switch (index) {
            case 0:
                TripViewListener listener = (TripViewListener) view;
                ((TripFragment) owner).mapPresenter.setMapView(null);
                break;
        }
    }

    // Kind 3 (a PickupConfirmController owner): no `new ActionCallback(..., 3)` anywhere (the controller
    // adds a ControllerCallback(this, 3) to its bound views instead).
    // onBind
    void onBindKind3(Object view) {
        switch (index) {
            case 3:
                RouteListener listener4 = (RouteListener) view;
                PickupConfirmController controller = (PickupConfirmController) owner;
                controller.stopSelector.set(listener4);
                controller.lifecycle.register(true, this);
                break;
        }
    }

    // onUnbind
    void onUnbindKind3(Object view) {
        switch (index) {
            case 3:
                RouteListener listener4 = (RouteListener) view;
                PickupConfirmController controller = (PickupConfirmController) owner;
                controller.lifecycle.unregister(this);
                controller.stopSelector.set(null);
                break;
        }
    }
}
