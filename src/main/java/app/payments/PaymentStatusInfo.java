package app.payments;

/**
 * What the trip-complete screen shows about the payment: the status text id, the price, the
 * payment method's name, the order state, the price details and an optional extra (none yet).
 */
public final class PaymentStatusInfo {
    public final int statusId;
    public final Object price;
    public final String method;
    public final Object state;
    public final Object priceDetails;
    public final Object extra;

    public PaymentStatusInfo(int statusId, Object price, String method, Object state, Object priceDetails, Object extra) {
        this.statusId = statusId;
        this.price = price;
        this.method = method;
        this.state = state;
        this.priceDetails = priceDetails;
        this.extra = extra;
    }
}
