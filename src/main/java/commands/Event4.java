package commands;

import action.ActionPayload;

/** An action of type Command4 with its payload. */
public final class Event4 extends ActionPayload {
    public Event4(Command4 type, Object payload) {
        super(type, payload);
    }
}
