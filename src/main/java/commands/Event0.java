package commands;

import action.ActionPayload;

/** An action of type Command0 with its payload. */
public final class Event0 extends ActionPayload {
    public Event0(Command0 type, Object payload) {
        super(type, payload);
    }
}
