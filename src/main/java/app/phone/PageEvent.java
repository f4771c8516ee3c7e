package app.phone;

import action.ActionPayload;

/**
 * Page event; adds nothing beyond the ActionPayload it extends.
 */
public final class PageEvent extends ActionPayload {
    public PageEvent(Enum type, Object data) {
        super(type, data);
    }
}
