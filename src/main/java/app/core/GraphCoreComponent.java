package app.core;

import app.component.ServiceComponent;
import app.config.TrackerConfig;
import app.graph.AppComponentGraph;
import app.misc.HitSettingsHandler;
import app.processor.Processor;
import app.results.ResultDispatcher;
import app.routing.Router;
import app.holder4.Store;
import app.sync.PreferenceStore;
import app.tasks.Repository;
import app.tasks3.ThrottleState;
import com.google.android.material.datepicker.i_2;
import reactive.Clock;
import wiring.Wiring;

/**
 * The core component as the app graph builds it: each member hands out what the service component,
 * the app component graph or the registry host already provides; the repository, the result
 * dispatcher and the tracker settings are made once here and shared.
 */
public final class GraphCoreComponent extends CoreComponent {
    private final ServiceComponent services;
    private final AppComponentGraph graph;
    private final Wiring host;
    private final Repository repository = new Repository(new Store(), new ThrottleState());
    private final ResultDispatcher resultDispatcher = new ResultDispatcher();
    private final TrackerConfig trackerConfig = new TrackerConfig();
    private final app.streams.OrderStreams orderStreams = new app.streams.OrderStreams();

    public GraphCoreComponent(ServiceComponent services, AppComponentGraph graph, Wiring host) {
        this.services = services;
        this.graph = graph;
        this.host = host;
        repository.service = services.getRepository().service;
        this.menuProvider = graph.menuProvider::get;
        // The graph's one notifications binder (its controller registers its handlers once), as the notification centre's.
        this.sourceBinderProvider = graph.schedulerSource::get;
    }

    @Override
    public Repository getRepository() {
        return repository;
    }

    @Override
    public PreferenceStore getUserProfile() {
        return services.getPreferenceManager();
    }

    @Override
    public Clock getExecutor() {
        return services.getTaskExecutor();
    }

    /** The session's config on hand (the stops screen reads its route limit there): its profile part holds the session's settings (PassengerProfileExtra). */
    @Override
    public Object createCache() {
        app.cache.ConfigCache cache = new app.cache.ConfigCache();
        cache.config.profile.extra = host.component.context.locationService.sessionMessage;
        return cache;
    }

    @Override
    public HitSettingsHandler createTransportFactory() {
        // The menu's settings source: the app's order streams, and whether the user has a card.
        return new HitSettingsHandler(new app.state.OrderStateHolder(orderStreams,
                (java.util.function.Supplier<?>) graph.createTransportFactory().target));
    }

    /** Opens screens through the processor's screen factory and navigator. */
    @Override
    public Router router() {
        Processor processor = services.context;
        return new Router(processor.observableFactory, processor.navigator);
    }

    @Override
    public Clock scheduler() {
        return services.getTaskExecutor();
    }

    @Override
    public ResultDispatcher resultDispatcher() {
        return resultDispatcher;
    }

    @Override
    public i_2 datePicker() {
        return services.getDateProvider();
    }

    @Override
    public TrackerConfig trackerConfig() {
        return trackerConfig;
    }

    @Override
    public OrderRecord screenHost() {
        return services.getOrderRepository();
    }

    @Override
    public Object clock() {
        return services.getTaskExecutor();
    }
}
