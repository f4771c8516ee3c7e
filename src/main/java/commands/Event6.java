package commands;

import action.ActionPayload;

/** An action of type Command6 with its payload. */
public final class Event6 extends ActionPayload {
    public Event6(Command6 type, Object payload) {
        super(type, payload);
    }
}
