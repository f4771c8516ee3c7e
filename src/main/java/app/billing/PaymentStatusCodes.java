package app.billing;

import app.geo.ViewUtils;
import app.order2.PassengerOrder;

/**
 * The payment status code of an order, the one the trip-complete screen reads from ViewUtils.paymentState:
 * 1 finished and paid, 2 finished with no payment or a voided card authorization, 3 not finished, 4 not
 * finished with a paid payment.
 */
public final class PaymentStatusCodes {
    private PaymentStatusCodes() {
    }

    public static int of(PassengerOrder order) {
        return ViewUtils.paymentState(order);
    }
}
