package app.phone;

import action.ActionPayload;

/**
 * Account event; type and data pass straight to ActionPayload without checks.
 */
public final class AccountEvent extends ActionPayload {
    public AccountEvent(Enum type, Object data) {
        super(type, data);
    }
}
