package app.phone;

import action.ActionPayload;

/**
 * Wallet event; eventType and data pass to ActionPayload unchanged.
 */
public final class WalletEvent extends ActionPayload {
    public WalletEvent(Enum eventType, Object data) {
        super(eventType, data);
    }
}
