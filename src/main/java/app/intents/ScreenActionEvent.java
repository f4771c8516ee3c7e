package app.intents;

import action.ActionPayload;

/**
 * Document screen action: a kind (an enum constant) and the value that goes with it.
 */
public final class ScreenActionEvent extends ActionPayload {
    public ScreenActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
