package app.ledgerevents;

import action.ActionPayload;

/**
 * Transactions screen event: a TransactionsAction and the value that goes with it.
 */
public final class TransactionsEvent extends ActionPayload {
    public TransactionsEvent(Enum type, Object data) {
        super(type, data);
    }
}
