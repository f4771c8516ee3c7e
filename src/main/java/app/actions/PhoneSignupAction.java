package app.actions;

import action.ActionPayload;

/** A view action of the phone sign-up screen. */
public final class PhoneSignupAction extends ActionPayload {
    public PhoneSignupAction(PhoneSignupActionType type, Object value) {
        super(type, value);
    }
}
