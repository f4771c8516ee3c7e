package app.ui.model;

import action.ActionPayload;

/**
 * Item select event: a kind (an enum constant) and the value that goes with it.
 */
public final class ItemSelectEvent extends ActionPayload {
    public ItemSelectEvent(Enum type, Object data) {
        super(type, data);
    }
}
