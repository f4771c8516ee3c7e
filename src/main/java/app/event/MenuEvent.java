package app.event;

import action.ActionPayload;

/**
 * Menu event: a kind (an enum constant) and the value that goes with it.
 */
public final class MenuEvent extends ActionPayload {
    public MenuEvent(Enum type, Object data) {
        super(type, data);
    }
}
