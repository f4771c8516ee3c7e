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

    /** The selected card (as observeSelectedCard reads it) when the merchant offers card gateways (options), else null. */
    public app.cards.model.Card findFirstMatch(java.util.List options) {
        Object card = options == null || options.isEmpty() || !(service instanceof java.util.function.Supplier) ? null : ((java.util.function.Supplier<?>) service).get();
        return (app.cards.model.Card) (card instanceof java.util.Optional ? ((java.util.Optional<?>) card).orElse(null) : card);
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
