package changes;

import app.change.ChangeInfo;
import app.order2.PassengerOrder;

/** Makes the change holder that the add-card step of an order's payment screen works on. */
public final class ChangeInfoBuilder {
    private ChangeInfoBuilder() {
    }

    /** A fresh holder whose subject is the order (no documents or changes yet). */
    public static ChangeInfo fromOrder(PassengerOrder order) {
        ChangeInfo info = new ChangeInfo();
        info.subject = order;
        return info;
    }
}
