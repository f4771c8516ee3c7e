package app.payment;

import analytics.session.SessionBridge;
import app.card.store.CardStore;
import app.cards.store.CardsStore;
import app.di.AppComponent2;
import app.messages.SessionController;
import app.misc.HitSettingsHandler;
import app.profiles.ProfileSource;
import app.rides.RideRegistry;
import app.state.FacebookState;
import app.tariffs.CardTariffs;
import cards.PaymentMethodsHolder;

/**
 * The payment component as the processor's graph builds it: the core component, the stores and the
 * session bridge are the graph's own; the card store, the card registry and the profile source are
 * made once here and shared by the payment screens and the start-up flow.
 */
public final class GraphPaymentComponent extends PaymentComponent {
    private final AppComponent2 graph;
    private final SessionController session;
    private final CardStore cardStore = new CardStore();
    private final RideRegistry rideRegistry = new RideRegistry();
    private final repositories.OrderUpdatesRepository orderUpdates = new repositories.OrderUpdatesRepository();
    private final ProfileSource profileSource;

    public GraphPaymentComponent(AppComponent2 graph, SessionController session) {
        this.graph = graph;
        this.session = session;
        this.core = graph.core;
        this.cardStoreProvider = () -> cardStore;
        this.registryModule = () -> new HitSettingsHandler<>(rideRegistry);
        this.orderUpdatesRepositoryProvider = () -> orderUpdates;
        this.profileSource = new ProfileSource(session);
        // The profile the session signed in with (online is told at its sign-in answer and again at SessionReady).
        session.onlineSubject.subscribe(online -> profileSource.repository.state.profile = session.mapView == null ? null : session.mapView.profile);
    }

    @Override
    public PaymentMethodsHolder paymentMethodsHolder() {
        // The payment methods the main screen reads: each change of the saved cards is published as a CardEvent
        // carrying the new card list (the main screen's card callback reads a CardEvent, the cards screen the list).
        payments.PaymentRepository repository = graph.storeComponent.paymentRepository();
        if (repository.paymentMethods == null) {
            repository.paymentMethods = new paymentdata.PaymentMethods(graph.storeComponent.cardFormatter().cards.cache.updates
                    .map(cards -> new app.events.CardEvent(null, cards)), reactive.Observable.empty());
        }
        return new PaymentMethodsHolder(repository);
    }

    @Override
    public CardsStore cardsStore() {
        return new CardsStore(graph.storeComponent.cardFormatter().cards);
    }

    @Override
    public CardTariffs cardTariffs() {
        return new CardTariffs(graph.storeComponent.cardFormatter().cards);
    }

    /**
     * The passenger's properties: the value is the PassengerProperties the server last sent (message
     * 308, kept by the session); the parent holds the profile source.
     */
    @Override
    public FacebookState facebookState() {
        return new FacebookState(new FacebookState(profileSource, 0), 0) {
            @Override
            public Object getValue() {
                return session.serverInfo;
            }
        };
    }

    /** The saved cards, held for the start-up flow. */
    @Override
    public FacebookState cardsModel() {
        return new FacebookState(graph.storeComponent.cardFormatter().cards, 0);
    }

    @Override
    public SessionBridge sessionBridge() {
        return graph.sessionBridge();
    }
}
