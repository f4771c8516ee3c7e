package app.store;

import app.cards.CardFormatter;
import payments.PaymentRepository;

/** The stores a screen's component gives out: the card formatter and the payment repository. */
public interface StoreComponent {
    CardFormatter cardFormatter();

    PaymentRepository paymentRepository();

    /** The saved cards' interactor, over the same cards repository as the formatter. */
    app.cards.CardsInteractor cardsInteractor();
}
