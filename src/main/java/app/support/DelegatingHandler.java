package app.support;

import api.TermsLinks;
import java.util.function.Supplier;

/**
 * By kind: 28 is a state of the verification-code screen (the base of its states, and on its own
 * the idle state that does nothing); 25 hands out the sign-up terms links loaded by target.
 */
public class DelegatingHandler {
    public final Object target;
    public final int kind;

    public DelegatingHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Called when the screen switches to this state. */
    public void enter() {
    }

    /** Called when the screen leaves this state. */
    public void exit() {
    }

    public void resend() {
    }

    public void setBusy(boolean busy) {
    }

    public void onInputChanged() {
    }

    /** Kind 25: target supplies the terms links. */
    public TermsLinks termsLinks() {
        return (TermsLinks) ((Supplier<?>) target).get();
    }
}
