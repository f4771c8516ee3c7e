package app.ui.model;

import action.ActionPayload;

/**
 * News view event: a kind (an enum constant) and the value that goes with it.
 */
public final class NewsViewEvent extends ActionPayload {
    public NewsViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
