package verification;

import java.util.function.Consumer;

import app.api.ProfileUpdateResult;
import functions.Action;

/**
 * Callbacks of a contact verification, picked by kind. Kind 1 (the profile screen's presenter):
 * a failed profile update result goes to the presenter's onUpdateError. Kinds 8 and 9 (the login
 * screen's code request: its end and its result) ask nothing more of the manager.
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
        if (kind == 1 && value instanceof ProfileUpdateResult && value != ProfileUpdateResult.UPDATED) {
            ((app.presenters.UserInfoPresenter) target).onUpdateError((ProfileUpdateResult) value);
        }
    }

    @Override
    public void run() {
        // Kind 8: the request's subscription is replaced by the next request; nothing to release here.
    }
}
