package app.billing;

import app.api.Payment;
import app.order2.PassengerOrder;

/** The payment status code of an order: the code of its last payment's status, or 0 when it has none. */
public final class PaymentStatusCodes {
    private PaymentStatusCodes() {
    }

    public static int of(PassengerOrder order) {
        Payment last = order.getLastStop();
        if (last == null || last.paymentStatus == null) {
            return 0;
        }
        return last.paymentStatus.code;
    }
}
