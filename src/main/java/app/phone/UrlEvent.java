package app.phone;

import action.ActionPayload;

/**
 * URL event; type and data are forwarded to ActionPayload unchanged.
 */
public final class UrlEvent extends ActionPayload {
    public UrlEvent(Enum type, Object data) {
        super(type, data);
    }
}
