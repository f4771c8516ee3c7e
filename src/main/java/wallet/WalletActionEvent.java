package wallet;

import action.ActionPayload;

/** A wallet event: its action (an enum constant) and the value that goes with it. */
public final class WalletActionEvent extends ActionPayload {
    public WalletActionEvent(Enum type, Object value) {
        super(type, value);
    }
}
