package commands;

import action.ActionPayload;

/** An action of type Command8 with its payload. */
public final class Event8 extends ActionPayload {
    public Event8(Command8 type, Object payload) {
        super(type, payload);
    }
}
