package app.callbacks;

import java.util.function.BiFunction;

import app.actions.VerificationCodeAction;
import app.actions.VerificationCodeActionType;

/**
 * A screen's action factory: wraps the view's action type and its data into the action its
 * controller handles. Kind 24: the verification code screen.
 */
public final class EventFactories implements BiFunction<Object, Object, Object> {
    public final int kind;

    public EventFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object data) {
        return new VerificationCodeAction((VerificationCodeActionType) type, data);
    }
}
