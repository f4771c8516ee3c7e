/*
 * A predicate over the controller's discountEnabled flag. Mode 0 passes while the flag is set and
 * any other mode passes while it is clear. The request is ignored, and the flag is read on every
 * call.
 */
package app.elvozo;

import functions.Predicate;

public final class FlagPredicate implements Predicate {
    public final int mode;
    public final ElvoZoController controller;

    public FlagPredicate(ElvoZoController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final boolean test(Object request) {
        switch (mode) {
            case 0:
                return controller.discountEnabled;
            default:
                return !controller.discountEnabled;
        }
    }
}
