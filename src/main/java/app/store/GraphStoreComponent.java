package app.store;

import app.cache.PaymentCache;
import app.cards.CardFormatter;
import app.cards.CardsRepository;
import app.storage.PaymentStore;
import java.util.function.Supplier;
import payments.PaymentRepository;

/**
 * The stores as the app graph builds them, once: the saved cards (persisted in the given store)
 * with their formatter, and the payment repository over the in-memory payment cache.
 */
public final class GraphStoreComponent implements StoreComponent {
    private final Supplier<Object> cardStorage;
    private final PaymentRepository paymentRepository;
    private CardFormatter cardFormatter;
    private app.cards.CardsInteractor cardsInteractor;

    /** cardStorage is read when the cards are first asked for, after the graph is built. */
    public GraphStoreComponent(Supplier<Object> cardStorage) {
        this.cardStorage = cardStorage;
        PaymentCache paymentCache = new PaymentCache();
        this.paymentRepository = new PaymentRepository(new PaymentStore(() -> paymentCache));
    }

    @Override
    public synchronized CardFormatter cardFormatter() {
        if (cardFormatter == null) {
            cardFormatter = new CardFormatter(new CardsRepository(cardStorage.get()));
        }
        return cardFormatter;
    }

    @Override
    public synchronized app.cards.CardsInteractor cardsInteractor() {
        if (cardsInteractor == null) {
            cardsInteractor = new app.cards.CardsInteractor(cardFormatter().cards);
        }
        return cardsInteractor;
    }

    @Override
    public PaymentRepository paymentRepository() {
        return paymentRepository;
    }
}
