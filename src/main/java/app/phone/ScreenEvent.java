package app.phone;

import action.ActionPayload;

/**
 * Screen event; forwards its type and data to ActionPayload unchanged.
 */
public final class ScreenEvent extends ActionPayload {
    public ScreenEvent(Enum type, Object data) {
        super(type, data);
    }
}
