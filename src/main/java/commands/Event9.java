package commands;

import action.ActionPayload;

/** An action of type Command9 with its payload. */
public final class Event9 extends ActionPayload {
    public Event9(Command9 type, Object payload) {
        super(type, payload);
    }
}
