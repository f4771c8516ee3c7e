package batch;

/**
 * The order updates made when a payment method is chosen (kind 10), run as one batch of the
 * order stream so drivers are searched again at most once. It holds the presenter, the cards and
 * the method; the callers show no update beyond saving the method, which the presenter does itself.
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
        // Nothing beyond what the presenter already saved; the batch only groups the search.
    }
}
