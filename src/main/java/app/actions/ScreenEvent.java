package app.actions;

import action.ActionPayload;

/**
 * A screen event built directly by its emitter: a kind (an enum constant) and its value.
 */
public final class ScreenEvent extends ActionPayload {
    public ScreenEvent(Enum type, Object data) {
        super(type, data);
    }
}
