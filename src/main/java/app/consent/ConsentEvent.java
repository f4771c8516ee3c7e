package app.consent;

import action.ActionPayload;

/**
 * A view event of the feedback consent screen: its step and value.
 */
public final class ConsentEvent extends ActionPayload {
    public ConsentEvent(Enum type, Object data) {
        super(type, data);
    }
}
