package commands;

import action.ActionPayload;

/** An action of type Command7 with its payload. */
public final class Event7 extends ActionPayload {
    public Event7(Command7 type, Object payload) {
        super(type, payload);
    }
}
