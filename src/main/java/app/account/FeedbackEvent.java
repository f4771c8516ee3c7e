package app.account;

import action.ActionPayload;

/**
 * A feedback screen action with its optional value.
 */
public final class FeedbackEvent extends ActionPayload {
    public FeedbackEvent(Enum type, Object data) {
        super(type, data);
    }
}
