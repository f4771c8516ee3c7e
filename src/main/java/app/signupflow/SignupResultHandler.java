package app.signupflow;

import java.util.function.Consumer;

import app.values.PhoneEntry;
import maybeops.Handlers;

/**
 * Starts the other sign-up way's screen for the phone sign-up screen (kind 8): it is given the
 * request code the result will come back with, keeps it, and hands it to the sign-up entry's
 * starter (its first part) when that takes values.
 */
public final class SignupResultHandler implements Consumer<Object> {
    public final PhoneEntry signup;
    public final int kind;
    public Object requestCode;

    public SignupResultHandler(PhoneEntry signup, int kind) {
        this.signup = signup;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        requestCode = code;
        Consumer<Object> starter = signup == null ? null : Handlers.consumerOrNull(signup.first);
        if (starter != null) {
            starter.accept(code);
        }
    }
}
