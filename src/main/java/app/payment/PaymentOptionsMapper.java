package app.payment;

import java.util.ArrayList;

import app.api.OrderDetails;
import app.order2.PassengerOrder;

/** The payment options a trip can be switched to, read from the order. */
public final class PaymentOptionsMapper {
    private PaymentOptionsMapper() {
    }

    /** The payment methods the order's details offer (empty without details). */
    public static ArrayList fromOrder(PassengerOrder order) {
        OrderDetails details = order.getOrderDetails().details;
        if (details == null || details.paymentMethods == null) {
            return new ArrayList();
        }
        return new ArrayList(details.paymentMethods);
    }
}
