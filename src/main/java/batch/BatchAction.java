package batch;

/**
 * The order updates made when a payment method is chosen (kind 10), run as one batch of the
 * order stream so drivers are searched again at most once: the presenter's order gets the cards
 * (a null collection as an empty list) and the method, as a one-element list.
 */
public final class BatchAction implements Runnable {
    public final Object owner;
    public final Object cards;
    public final Object paymentMethod;
    public final int kind;

    public BatchAction(Object owner, Object cards, Object paymentMethod, int kind) {
        this.owner = owner;
        this.cards = cards;
        this.paymentMethod = paymentMethod;
        this.kind = kind;
    }

    @Override
    public void run() {
        app.order3.CreateOrderStream order = ((app.payment.select.SelectPaymentMethodPresenter) owner).args;
        order.extrasList.publish(cards != null ? new java.util.ArrayList((java.util.Collection) cards)
                : java.util.Collections.EMPTY_LIST);
        order.stopList.publish(new java.util.ArrayList(java.util.Collections.singletonList(paymentMethod)));
    }
}
