package app.component;

import app.coupons.CouponClient;
import app.messages.HandlerRegistry;
import app.api.TripsQuery;
import app.cards.CardsModule;
import app.di.AppComponent2;
import app.format.ValueFormatter;
import app.links.ShareLinkStorage;
import app.processor.Processor;
import app.repos.CardRepository;
import app.repos.OrderStoreRef;
import app.routing.RoutePlanner;
import app.services.SyncManager;
import app.services.TipPresets;
import app.session.SessionScope;
import app.settings.SettingsProvider;
import app.settings.store.SettingsRepository;
import app.store.OrderStore;
import app.sync.OrderUpdatesModule;
import app.syncjobs.SyncJob;
import app.order.status.ServiceWrapper;
import app.updates.TripUpdates;
import com.google.android.material.datepicker.i_2;
import reactive.Observable;

/**
 * The trip screen's component over the graph's AppComponent2 and the screen's processor: the
 * screen's record and main handler, the app's remote config and address formatter, the session's
 * order updates (the orders the server pushes, as the session keeps them) and its driver's, the
 * dialogs through the processor's screen launcher, and what the trip keeps for itself (its share
 * links, tip and card state, order store) made for the screen; its card state holds the user's stored
 * cards as the screen opens, and its tip goes through the graph's order session.
 */
public final class TripScreenComponent extends TripComponent {
    public final AppComponent2 graph;
    public final Processor processor;
    public final SessionScope scope;

    public TripScreenComponent(AppComponent2 graph, Processor processor) {
        this(graph, processor, sessionScope(graph), new ShareLinkStorage(), new CardsModule(storedCards(graph)), new OrderStore());
    }

    /** The trip's scope, with the session's order requests (the graph's order session) its tip is sent through. */
    private static SessionScope sessionScope(AppComponent2 graph) {
        SessionScope scope = new SessionScope();
        scope.orders = (app.holder4.MultiTypeWrapper) ((app.metadata.ProxyHolder) graph.delegatingHandler().target).getState();
        return scope;
    }

    /** The user's stored cards (those the server pushed, as the cards list keeps them), as the trip's card tips read them. */
    private static CardRepository storedCards(AppComponent2 graph) {
        CardRepository cards = new CardRepository();
        cards.store.cards.putAll(graph.storeComponent.cardFormatter().cards.state.cards);
        return cards;
    }

    private TripScreenComponent(AppComponent2 graph, Processor processor, SessionScope scope, ShareLinkStorage links,
                                CardsModule cards, OrderStore orderStore) {
        super(new App(ValueFormatter::new, processor.appComponent.configProvider::get) {
                    @Override
                    public Object logger() {
                        return graph.activityComponent.getScreenContext();
                    }

                    @Override
                    public Object mainHandler() {
                        return processor.handler;
                    }
                }, graph.profileProvider::get,
                new DataModule((app.inject.ProviderSupplier) () -> links, (app.inject.ProviderSupplier) () -> scope) {
                    @Override
                    public RoutePlanner routePlanner() {
                        return new RoutePlanner();
                    }
                }, () -> scope, new PaymentModule() {
                    @Override
                    public CardsModule cardsModule() {
                        return cards;
                    }

                    @Override
                    public OrderUpdatesModule orderUpdatesModule() {
                        return new OrderUpdatesModule(new OrderStoreRef(() -> orderStore));
                    }
                }, () -> processor.appComponent.locationStore.transitionHost());
        this.graph = graph;
        this.processor = processor;
        this.scope = scope;
    }

    /** The order's applied coupon, looked up by its id among the user's coupons (CouponsRequest through the session). */
    @Override
    public i_2 couponSource() {
        return new i_2((java.util.function.Function<Object, Object>) couponId -> ((HandlerRegistry) scope.orders.getState())
                .session.request(new api.CouponsRequest()).map(answer -> CouponClient.coupon(((api.CouponsResponse) answer)
                        .coupons.stream().filter(coupon -> couponId.equals(coupon.couponId)).findFirst().get())), 1);
    }

    @Override
    public TipPresets tipPresets() {
        return new TipPresets();
    }

    /** Syncing the orders asks the server for the user's recent orders (TripsQuery). */
    @Override
    public SyncManager syncManager() {
        SyncJob.Client client = () -> new app.source.SessionTripsClient(processor.locationService)
                .fetchTrips(new TripsQuery()).subscribe(answer -> { }, error -> processor.log.warn("Order sync failed: {}", error));
        return new SyncManager(new SyncManager.Service(client));
    }

    /**
     * The customer settings: the SOS phone is the emergency phone of the passenger's properties
     * that the server pushed at sign-in (none before), and they say whether fares are estimated.
     * The store's changes are the app properties'.
     */
    @Override
    public SettingsProvider settingsProvider() {
        SettingsRepository repository = new SettingsRepository(
                new SettingsRepository.Store((app.settings2.AppProperties) processor.components.scheduleState.get()));
        app.api.PassengerProperties properties = processor.locationService.serverInfo;
        repository.current = new app.model.CustomerSettings(properties != null ? properties.emergencyPhone : null,
                properties != null && properties.fareEstimation);
        return new SettingsProvider(new SettingsProvider(repository));
    }

    /** The session's orders as the server pushes them (each change of one), and the driver's updates read from them. */
    @Override
    public TripUpdates tripUpdates() {
        Observable orders = processor.locationService.completeSubject;
        return new TripUpdates() {
            @Override
            public Observable orderChanges() {
                return orders;
            }

            @Override
            public Object getWrapper() {
                return new ServiceWrapper(orders, 1);
            }
        };
    }

    @Override
    public i_2 locationSource() {
        return new i_2(graph.locationSource, 1);
    }
}
