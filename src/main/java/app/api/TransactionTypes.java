package app.api;

import action.ActionPayload;

/**
 * An event of the transactions screen: the command and its value.
 */
public final class TransactionTypes extends ActionPayload {
    public TransactionTypes(Enum type, Object data) {
        super(type, data);
    }
}
