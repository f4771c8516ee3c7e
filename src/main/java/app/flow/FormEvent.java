package app.flow;

import action.ActionPayload;

/**
 * Form event: a kind (an enum constant) and the value that goes with it.
 */
public final class FormEvent extends ActionPayload {
    public FormEvent(Enum type, Object data) {
        super(type, data);
    }
}
