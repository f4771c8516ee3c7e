package app.ui.model;

import action.ActionPayload;

/**
 * Balance view event: a kind (an enum constant) and the value that goes with it.
 */
public final class BalanceViewEvent extends ActionPayload {
    public BalanceViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
