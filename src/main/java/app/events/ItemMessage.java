package app.events;

import action.ActionPayload;

/**
 * A view event carrying an item action and its value.
 */
public final class ItemMessage extends ActionPayload {
    public ItemMessage(Enum type, Object data) {
        super(type, data);
    }
}
