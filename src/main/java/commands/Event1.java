package commands;

import action.ActionPayload;

/** An action of type Command1 with its payload. */
public final class Event1 extends ActionPayload {
    public Event1(Command1 type, Object payload) {
        super(type, payload);
    }
}
