package app.eta.state;

import app.profile.PickupConfirmController;
import functions.Action;

/**
 * Runs when a step of the pickup confirm screen finishes, chosen by kind.
 * 1: the order was submitted and dispatched; the dispatch step has already moved the app on, so
 * nothing is left to do on this screen.
 */
public final class ConfirmAction implements Action {

    public final PickupConfirmController controller;
    public final int kind;

    public ConfirmAction(PickupConfirmController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
