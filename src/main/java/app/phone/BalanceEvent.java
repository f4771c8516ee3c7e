package app.phone;

import action.ActionPayload;

/**
 * Balance event wrapper; it adds nothing beyond ActionPayload.
 */
public final class BalanceEvent extends ActionPayload {
    public BalanceEvent(Enum type, Object data) {
        super(type, data);
    }
}
