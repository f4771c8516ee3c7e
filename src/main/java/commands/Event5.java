package commands;

import action.ActionPayload;

/** An action of type Command5 with its payload. */
public final class Event5 extends ActionPayload {
    public Event5(Command5 type, Object payload) {
        super(type, payload);
    }
}
