package paymentdata;

import reactive.ActivityObservable;

/** The passenger's payment methods as streams: changes of the saved cards and of the default card. */
public final class PaymentMethods {
    public final ActivityObservable cardsUpdates;
    public final ActivityObservable defaultCardUpdates;
    /** The stored cards by id. */
    public final java.util.Map cards = new java.util.LinkedHashMap();

    public PaymentMethods(ActivityObservable cardsUpdates, ActivityObservable defaultCardUpdates) {
        this.cardsUpdates = cardsUpdates;
        this.defaultCardUpdates = defaultCardUpdates;
    }
}
