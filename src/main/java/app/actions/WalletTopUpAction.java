package app.actions;

import app.base.KeyedAction;

/** A view action of the wallet top-up screen. */
public final class WalletTopUpAction extends KeyedAction {
    public WalletTopUpAction(WalletTopUpActionType type, Object value) {
        super(type, value);
    }
}
