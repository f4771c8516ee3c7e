package app.ui.model;

import action.ActionPayload;

/**
 * Menu view event: a kind (an enum constant) and the value that goes with it.
 */
public final class MenuViewEvent extends ActionPayload {
    public MenuViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
