package app.events;

import action.ActionPayload;

/**
 * Text the user typed, with the kind of input it is (for example the current password).
 */
public final class InputValue extends ActionPayload {
    public InputValue(Enum type, Object data) {
        super(type, data);
    }
}
