package commands;

import action.ActionPayload;

/** An action of type Command2 with its payload. */
public final class Event2 extends ActionPayload {
    public Event2(Command2 type, Object payload) {
        super(type, payload);
    }
}
