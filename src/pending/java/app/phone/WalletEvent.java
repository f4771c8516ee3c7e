package app.phone;

import app.event.EnumEvent;

/**
 * Wallet event; eventType and data pass to EnumEvent unchanged.
 */
public final class WalletEvent extends EnumEvent {
    public WalletEvent(Enum eventType, Object data) {
        super(eventType, data);
    }
}
