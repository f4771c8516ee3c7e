package app.state4;

import app.api.CancelReasonCode;
import app.api.TripState;
import app.controller.TripStatusEvent;
import app.message.Money;

/**
 * Trip status event that also carries a pickupLocation of type Money, left null until assigned.
 */
public final class StateFragment extends TripStatusEvent {
    public Money pickupLocation;
    /** The passenger asks that the driver not call back about the cancellation. */
    public boolean dontCallDriver;

    public StateFragment(TripState state, CancelReasonCode options) {
        super(state, options);
    }

}
