package payments;

/**
 * Finishes payments made through one gateway service (Apple Pay, Pix, mobile money, Zain Cash,
 * Fawry): the payment steps reach the service through it.
 */
public final class PaymentHandler {
    public final Object service;

    public PaymentHandler(Object service) {
        this.service = service;
    }

    /**
     * The card selected for this handler's payments, as a single Optional read from the service
     * (a Supplier of the selected card) when subscribed; empty while nothing is selected.
     */
    public reactive.SingleValue observeSelectedCard() {
        return new reactive.SingleValue<Object>() {
            @Override
            protected void subscribeActual(app.functions.Observer observer) {
                Object card = service instanceof java.util.function.Supplier ? ((java.util.function.Supplier<?>) service).get() : null;
                reactive.Observable.just(card instanceof java.util.Optional ? card : java.util.Optional.ofNullable(card)).subscribe(observer);
            }
        };
    }
}
