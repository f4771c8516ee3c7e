package app.screens;

import app.phone.WalletPaymentCommand;
import functions.Action;

/**
 * An action of the wallet top-up screen (the target) run at the end of a top-up call, picked by kind:
 * 1: the call ended either way: progress is hidden and the confirm button enabled again;
 * 0: the call completed without a result (nothing was charged): the screen stays as it is.
 */
public final class Timer implements Action {
    public final WalletTopUpPresenter target;
    public final int kind;

    public Timer(WalletTopUpPresenter target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            target.confirmed = false;
            target.emitIntentWithData(WalletPaymentCommand.SHOW_PROGRESS, Boolean.FALSE);
            target.emitIntentWithData(WalletPaymentCommand.ENABLE_CONFIRM, Boolean.TRUE);
        }
    }
}
