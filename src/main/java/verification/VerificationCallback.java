package verification;

import java.util.function.Consumer;

import functions.Action;

/**
 * Callbacks of a contact verification, picked by kind. Kinds 8 and 9 (the login screen's code
 * request: its end and its result) ask nothing more of the manager. (The profile screen's is
 * app.screens.ScreenEventConsumer.)
 */
public final class VerificationCallback implements Consumer<Object>, Action {
    public final Object target;
    public final int kind;

    public VerificationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public void run() {
        // Kind 8: the request's subscription is replaced by the next request; nothing to release here.
    }
}
