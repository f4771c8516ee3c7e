package app.phone;

import action.ActionPayload;

/**
 * Code event; a plain ActionPayload subtype that adds no state.
 */
public final class CodeEvent extends ActionPayload {
    public CodeEvent(Enum type, Object data) {
        super(type, data);
    }
}
