package app.action;

import action.ActionPayload;
import app.payment3.PassengerAddCreditCardController;

/**
 * Hands what the session streams give on to the start-up controller, chosen by kind: 1 the session's
 * updates (screen events), 2 its filtered events (actions). Anything else is left alone.
 */
public final class ControllerEventHandler implements java.util.function.Consumer<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object> {
    public final PassengerAddCreditCardController controller;
    public final int kind;

    public ControllerEventHandler(PassengerAddCreditCardController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1 && value instanceof ActionPayload) {
            controller.onScreenEvent((ActionPayload) value);
        } else if (kind == 2 && value instanceof ActionEvent) {
            controller.onAction((ActionEvent) value);
        }
    }
}
