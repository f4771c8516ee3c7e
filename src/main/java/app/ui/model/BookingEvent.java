package app.ui.model;

import action.ActionPayload;

/**
 * Booking event: a kind (an enum constant) and the value that goes with it.
 */
public final class BookingEvent extends ActionPayload {
    public BookingEvent(Enum type, Object data) {
        super(type, data);
    }
}
