package app.intents;

import action.ActionPayload;

/**
 * A close event of a screen: its kind and value.
 */
public final class CloseEvent extends ActionPayload {
    public CloseEvent(Enum type, Object data) {
        super(type, data);
    }
}
