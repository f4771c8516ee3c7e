package commands;

import action.ActionPayload;

/** An action of type Command3 with its payload. */
public final class Event3 extends ActionPayload {
    public Event3(Command3 type, Object payload) {
        super(type, payload);
    }
}
