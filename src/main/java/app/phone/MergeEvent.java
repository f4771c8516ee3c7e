package app.phone;

import action.ActionPayload;

/**
 * Merge event; forwards type and data to ActionPayload as given.
 */
public final class MergeEvent extends ActionPayload {
    public MergeEvent(Enum type, Object data) {
        super(type, data);
    }
}
