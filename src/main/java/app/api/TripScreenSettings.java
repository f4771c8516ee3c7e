package app.api;

import app.message.Address2;

/**
 * What the trip screen reads of an order beside its details: whether the passenger may tip, when to
 * ask for the order again after the driver's expected arrival, and the order this one follows (a
 * driver finishing a previous order first). The server's messages of this build carry none of
 * these, so they stay unset (null) on every order.
 */
public final class TripScreenSettings {
    public boolean tipsEnabled;
    public PollSettings pollSettings;

    /** How long after the expected arrival the screen asks for the order again. */
    public static final class PollSettings {
        public Long offsetMillis;
    }

    /** The order the driver finishes before this one. */
    public static final class PreviousOrder {
        public Address2 orderId;
        public boolean completed;
    }
}
