package app.event;

import action.ActionPayload;

/**
 * Calendar event: a kind (an enum constant) and the value that goes with it.
 */
public final class CalendarEvent extends ActionPayload {
    public CalendarEvent(Enum type, Object data) {
        super(type, data);
    }
}
