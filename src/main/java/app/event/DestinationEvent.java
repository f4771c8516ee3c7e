package app.event;

import action.ActionPayload;

/**
 * Destination event: a kind (an enum constant) and the value that goes with it.
 */
public final class DestinationEvent extends ActionPayload {
    public DestinationEvent(Enum type, Object data) {
        super(type, data);
    }
}
