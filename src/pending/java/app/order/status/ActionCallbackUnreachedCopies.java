// Kind branches of ActionCallback that no code constructs; kept verbatim, out of the build.
// Kind 0 (a TripFragment owner bound to CustomerTripActivity's map view): no `new ActionCallback(..., 0)` anywhere.
package app.order.status;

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
}
