package app.event;

import action.ActionPayload;

/**
 * Referral event: a kind (an enum constant) and the value that goes with it.
 */
public final class ReferralEvent extends ActionPayload {
    public ReferralEvent(Enum type, Object data) {
        super(type, data);
    }
}
