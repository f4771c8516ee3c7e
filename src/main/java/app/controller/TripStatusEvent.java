package app.controller;

import app.api.TripState;

/**
 * A change of trip state that the passenger asks for, with what goes with it: the reason (or the
 * ride options) given at construction, and an optional comment and extra value for the request; as
 * a TopUpFlow, a cancel's fee the server asks to confirm.
 */
public class TripStatusEvent extends app.topupflow.TopUpFlow {
    public final TripState state;
    public final Object profile;
    public Object comment;
    public Object extra;

    public TripStatusEvent(TripState state, Object profile) {
        this.state = state;
        this.profile = profile;
    }
}
