package app.actions;

import action.ActionPayload;

/** A view action of the verification code screen. */
public final class VerificationCodeAction extends ActionPayload {
    public VerificationCodeAction(VerificationCodeActionType type, Object value) {
        super(type, value);
    }
}
