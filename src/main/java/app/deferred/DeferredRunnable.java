package app.deferred;

import app.screens.NoCodeState;
import app.screens.RetryCountdownState;

/**
 * A step posted to run later, chosen by kind. Kind 5: the resend countdown of the verification
 * code screen is over, so the screen moves to the state where a new code can be asked for.
 */
public final class DeferredRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DeferredRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            RetryCountdownState state = (RetryCountdownState) owner;
            state.controller.setState(new NoCodeState(state.controller));
        }
    }
}
