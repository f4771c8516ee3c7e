package events;

import action.ActionPayload;

/**
 * Order cancellation screen event: a kind (an enum constant) and the value that goes with it.
 */
public final class CancellationEvent extends ActionPayload {
    public CancellationEvent(Enum type, Object data) {
        super(type, data);
    }
}
