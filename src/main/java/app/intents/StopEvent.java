package app.intents;

import action.ActionPayload;

/**
 * A stop event of a screen: its kind and value.
 */
public final class StopEvent extends ActionPayload {
    public StopEvent(Enum type, Object data) {
        super(type, data);
    }
}
