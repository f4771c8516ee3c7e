package app.dialogs;

import app.order2.PassengerOrder;
import java.util.function.Supplier;

/**
 * A trip screen dialog about the current order, opened through the trip dialogs; kind names the
 * dialog (6: the chat with the driver, 10: confirm the cancellation; 9 and 12 are opened by the
 * trip commands). It is its own model.
 */
public final class OrderDialog implements DialogModel, Supplier<Object> {

    public final TripDialogs dialogs;
    public final PassengerOrder order;
    public final int kind;

    public OrderDialog(TripDialogs dialogs, PassengerOrder order, int kind) {
        this.dialogs = dialogs;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
