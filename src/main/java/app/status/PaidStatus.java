package app.status;

import java.util.List;

/**
 * What the order details show about payment: the payment status code, the payments made, the
 * label of the last card used, the order's state, the total paid and, for a running fared order,
 * its estimation.
 */
public final class PaidStatus {
    public final int paymentStatusCode;
    public final List payments;
    public final String lastCardLabel;
    public final Object orderState;
    public final Object totalPaid;
    public final Object estimation;

    public PaidStatus(int paymentStatusCode, List payments, String lastCardLabel, Object orderState, Object totalPaid, Object estimation) {
        this.paymentStatusCode = paymentStatusCode;
        this.payments = payments;
        this.lastCardLabel = lastCardLabel;
        this.orderState = orderState;
        this.totalPaid = totalPaid;
        this.estimation = estimation;
    }
}
