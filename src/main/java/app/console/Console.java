package app.console;

import functions.Action;

/**
 * The completion callback of background work whose end needs no follow-up (kind 2: the
 * notification settings saved by the session initializer).
 */
public final class Console implements Action, io.reactivex.rxjava3.functions.Action {
    public final int kind;

    public Console(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing follows the work's completion.
    }
}
