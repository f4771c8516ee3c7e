package orders;

import ordermodel.Order;
import screen.NotificationKind;

/** Tells the passenger about an order's status with a notification of the given kind. */
public interface OrderNotifier {
    void notifyOrder(Order order, NotificationKind kind);
}
