package app.event;

import action.ActionPayload;

/**
 * Wallet event: a kind (an enum constant) and the value that goes with it.
 */
public final class WalletEvent extends ActionPayload {
    public WalletEvent(Enum type, Object data) {
        super(type, data);
    }
}
