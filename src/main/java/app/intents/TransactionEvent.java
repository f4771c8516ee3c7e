package app.intents;

import action.ActionPayload;

/**
 * A transactions screen event of a screen: its kind and value.
 */
public final class TransactionEvent extends ActionPayload {
    public TransactionEvent(Enum type, Object data) {
        super(type, data);
    }
}
