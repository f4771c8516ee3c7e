package app.order;

import java.util.List;

/**
 * One payment entry of an order's details (OrderDetails.payments): amount, currency and type, the
 * route legs it covers and its total. TripSyncer copies it field by field.
 */
public final class OrderPayment {
    public Long amount;
    public String currency;
    public Object type;
    public List legs;
    public Long total;
}
