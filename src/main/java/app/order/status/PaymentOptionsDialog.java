package app.order.status;

import java.util.function.Supplier;

import app.dialogs.DialogModel;
import app.dialogs.TripDialogs;

/**
 * The trip screen's dialog for picking how the trip is paid, opened through the trip dialogs with
 * the options the order offers; kind names the dialog. It is its own model.
 */
public final class PaymentOptionsDialog implements DialogModel, Supplier<Object> {
    public final TripDialogs dialogs;
    public final Object options;
    public final int kind;

    public PaymentOptionsDialog(TripDialogs dialogs, Object options, int kind) {
        this.dialogs = dialogs;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
