package app.actions;

import action.ActionPayload;

/** A view event of the account screens: its action (an AccountAction) and the value that goes with it. */
public final class AccountEvent extends ActionPayload {
    public AccountEvent(Enum type, Object value) {
        super(type, value);
    }
}
