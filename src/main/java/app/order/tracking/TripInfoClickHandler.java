/*
 * Consumer that takes the tracking screen and asks the MapController held in its contactController
 * LazyValue to request a map for the presenter's lastState. Mode 0 skips the request when
 * lastState is null. Every other mode passes lastState along even when it is null.
 */
package app.order.tracking;

import app.collections.LazyValue;

import com.lanviren.taxi.customer.view.CustomerTripInfoActivity;

import java.util.function.Consumer;

import app.ui.binding.MapController;

public final class TripInfoClickHandler implements Consumer {
    public final int mode;
    public final OrderTrackingPresenter tripScreen;

    public TripInfoClickHandler(OrderTrackingPresenter orderTrackingPresenter, int i) {
        this.mode = i;
        this.tripScreen = orderTrackingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // lastState is read when accept runs, not when the handler is built, so the
                // request uses the presenter's latest state.
                OrderTrackingPresenter orderTrackingPresenter = this.tripScreen;
                if (orderTrackingPresenter.lastState != null) {
                    ((MapController) ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).contactController).getValue()).requestMap(orderTrackingPresenter.lastState);
                    return;
                }
                return;
            default:
                ((MapController) ((LazyValue) ((CustomerTripInfoActivity) (TrackingScreen) obj).contactController).getValue()).requestMap(this.tripScreen.lastState);
                return;
        }
    }
}
