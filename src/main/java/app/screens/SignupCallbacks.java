package app.screens;

import java.util.function.Consumer;
import java.util.function.Function;

import functions.Action;

/**
 * The callbacks of the phone sign-up screen's code request, bound to its controller; kind picks
 * the role:
 * 8: the request starts: it is marked in flight, which disables the request-code button;
 * 1: the request failed, 3: it succeeded: it is no longer in flight and the button is re-enabled
 *    when the number is valid;
 * 0: the map step of the request's answer, which is handed on;
 * 4, 5, 6, 7: the other steps of the screen; the callers show no work of their own for them.
 */
public final class SignupCallbacks implements Consumer<Object>, Function<Object, Object>, Action {
    public final PhoneSignupController controller;
    public final int kind;

    public SignupCallbacks(PhoneSignupController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 8:
                controller.requestInFlight = true;
                controller.updateRequestCodeEnabled();
                break;
            case 1:
            case 3:
                controller.requestInFlight = false;
                controller.updateRequestCodeEnabled();
                break;
            default:
                break;
        }
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void run() {
        accept(null);
    }
}
