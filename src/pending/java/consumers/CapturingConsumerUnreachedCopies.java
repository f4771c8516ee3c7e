// Kind 5 of CapturingConsumer (consumers): only WaypointEditPresenter.onEvent builds it, and nothing live
// constructs WaypointEditPresenter: its one builder is PaymentFlowSupplier kind 7, made only in
// TransitionHost.observeWithDetails, which only StopsPresenter calls; StopsPresenter is built only by
// ViewTransitionFactory kind 2, and no file constructs that kind (only kinds 0 and 3); the subclass
// app.profile.TransitionController is constructed nowhere. Kept verbatim, out of the build.
package consumers;

import app.message.Waypoint;
import app.pickup2.WaypointEditPresenter;

final class CapturingConsumerUnreachedCopies {
    Object owner;
    int index;
    int kind;

    void accept(Object value) {
        if (kind == 5 && value instanceof Waypoint) {
            WaypointEditPresenter presenter = (WaypointEditPresenter) owner;
            presenter.stopsList.set(index, presenter.stopsList.createItem((Waypoint) value));
        }
    }
}
