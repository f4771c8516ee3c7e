package app.phone;

import action.ActionPayload;

/**
 * Progress event wrapper; ActionPayload holds the type and data.
 */
public final class ProgressEvent extends ActionPayload {
    public ProgressEvent(Enum type, Object data) {
        super(type, data);
    }
}
