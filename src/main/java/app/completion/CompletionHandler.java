package app.completion;

import app.controller.Controller;
import app.phone.TransactionsCommand;

/**
 * Runs when a presenter's request has finished, picked by kind: 8 closes the trip details once the
 * tip is applied; 15 hides the transactions list's progress; 1 (end of a trip sync response) does
 * nothing more.
 */
public final class CompletionHandler implements io.reactivex.rxjava3.functions.Action, Runnable {
    public final Object owner;
    public final int kind;

    public CompletionHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public CompletionHandler(int kind) {
        this(null, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((Controller) owner).finish2();
                return;
            case 15:
                ((Controller) owner).emitIntentWithData(TransactionsCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            default:
                return;
        }
    }
}
