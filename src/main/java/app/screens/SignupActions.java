package app.screens;

import java.util.function.Function;

import functions.Action;

/**
 * The actions of the phone sign-up screen's steps, bound to its controller; kind picks the role:
 * 2: the chain step after the code request, which hands the request's answer on;
 * 1: the code request ended without an answer: it is no longer in flight and the request-code
 *    button is re-enabled when the number is valid;
 * 0: the last step of the screen's three-step chain; the callers show no work of its own.
 */
public final class SignupActions implements Function<Object, Object>, Action {
    public final PhoneSignupController controller;
    public final int kind;

    public SignupActions(PhoneSignupController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            controller.requestInFlight = false;
            controller.updateRequestCodeEnabled();
        }
    }
}
