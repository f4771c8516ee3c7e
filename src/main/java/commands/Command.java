package commands;

import action.ActionPayload;

/** A command of a CommandType with its value. */
public final class Command extends ActionPayload {
    public Command(CommandType type, Object value) {
        super(type, value);
    }
}
