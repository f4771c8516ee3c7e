package app.api;

import app.message.Address2;

/**
 * What the trip screen reads of an order beside its details: whether the passenger may tip, when to
 * ask for the order again after the driver's expected arrival, and the order this one follows (a
 * driver finishing a previous order first). Of these the order (OrderInfo field 8) carries only
 * whether the passenger may tip; an order without it has no settings (null).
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
