package events;

import action.ActionPayload;

/**
 * Order details (comment) screen event: a kind (an enum constant) and the value that goes with it.
 */
public final class DetailsEvent extends ActionPayload {
    public DetailsEvent(Enum type, Object data) {
        super(type, data);
    }
}
