package session;

import action.ActionPayload;
import app.action.ActionEvent;
import app.context.OrderContext;
import app.context.FormatContext;
import app.controller.ViewSlot;
import app.format.NumberFormatter;
import app.icon.IconMapper;
import app.logging.MessageSupplier;
import app.reactive.DisposableBag;
import app.resources.StringResources;
import app.route.RouteInfo;
import icons.ResourceIcons;
import app.ui6.BaseBindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.ViewLifecycle;
import app.input.InputEvent;
import icons.IconProvider;
import logging.Logger2;
import reactive.ActivityObservable;
import stateupdates.StateUpdate;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * The model side of a screen: it owns the presenter that views attach to (through its ViewSlot),
 * the screen's model (its presenters) and the stream of the actions its view sends.
 * <p>
 * A screen supplies three hooks, each under one of several names (its subclasses were written
 * against the same base under different names): a model hook (createBase, createModel,
 * createBindings, createController ...), built once by ensureModel after construction, as it
 * reads the subclass's own fields; an action-stream hook (createSource, buildEvents, bindEvents ...), built
 * when a view first binds or the stream is first asked for; and an event hook (onEvent,
 * handleEvent, handleAction, render ...), reached through {@link #dispatch(Object)}. Each screen
 * overrides one name of each kind; the others return null or do nothing.
 */
public abstract class MeasurementSession implements ListenerRegistry {
    public final OrderContext context;
    public final OrderContext strings;
    public final Object scheduler;
    /** The presenter views attach to. */
    public final SessionPresenter sessionPresenter;
    public final ViewSlot state;
    public final SessionGate gate = new SessionGate();
    public final EventLog log = new EventLog(getClass());
    /**
     * The screen's model from its model hook, or null; sessionBase, screen, presenter, binding,
     * bindings, scope, view and viewModel are the same object. All are null until ensureModel runs (see there).
     */
    public Object model;
    public Object presenter;
    public Object binding;
    public Object bindings;
    public Object scope;
    public Object sessionBase;
    public Object screen;
    /** The stream of view actions from the action-stream hook; a screen with no view sends none. */
    public ActivityObservable observable = new reactive.Observable() {
        // Subscribed before a view binds (by the screen's controller), it builds the stream then.
        @Override
        protected void subscribeActual(app.functions.Observer observer) {
            Object source = actionStream();
            (source instanceof ActivityObservable ? (ActivityObservable) source : ActivityObservable.never()).subscribe(observer);
        }
    };
    /** The same stream when the hook gives another kind of observable source. */
    public Object actionSource;
    /** True when the model came from createBindings, which then gives no action stream. */
    private boolean bindingsModel;
    private boolean modelBuilt;
    /** The screen's model again, under the name some screens read it (the attached view is getView()). */
    public Object view;
    public Object viewModel;
    public Object store;
    public Supplier config;
    /** The order context, under the names some screens read it. */
    public final OrderContext orderContext;
    /** The colours of the app's theme now (current()), in the context the screen shows in. */
    public final ThemeSource themeSource;

    public interface ThemeSource {
        app.theme.MetricsFactory current();
    }
    /** The screen's subscriptions, stopped together. */
    public final DisposableBag subscriptions = new DisposableBag(1);
    public final Logger2 logger = Logger2.forClass(getClass());
    // The screen's texts (routeInfo) and icons are the app's until the component that shows the
    // screen hands in others (setTexts, setIcons); its string resources are the context's texts until setResources.
    /** The texts of this screen. */
    public RouteInfo routeInfo;
    /** Gives the route the screen shows now (BaseScreen's settings); null until one is handed in. */
    public RouteSource router;

    /** The source of the screen's current route. */
    public interface RouteSource {
        routes.Route currentRoute();
    }
    /** The app's icons by name; iconProvider, resolver, textResolver and imageLoader are the same provider. */
    public IconProvider icons;
    public IconProvider iconProvider;
    public IconProvider resolver;
    public IconProvider textResolver;
    public IconProvider imageLoader;
    public IconMapper iconMapper;
    /** The app's texts by key. */
    public StringResources resources;
    public FormatContext formatContext;

    public MeasurementSession(OrderContext context, Object scheduler) {
        this.context = context;
        this.strings = context;
        // The screen's texts are the app's texts (strings.ResourceStrings) that the context carries,
        // its icons the app's drawables (icons.ResourceIcons).
        this.routeInfo = (RouteInfo) context.strings;
        // Its string resources are the context's texts until others are handed in (none by key here).
        this.resources = new StringResources() {
            @Override
            public String get(String key) {
                throw new IllegalArgumentException("no text by key " + key);
            }

            @Override
            public strings.LocalizedStrings strings() {
                return context.strings();
            }
        };
        setIcons(ResourceIcons.INSTANCE);
        this.iconMapper = ResourceIcons.INSTANCE::get;
        this.orderContext = context;
        this.formatContext = context;
        this.themeSource = () -> app.theme.MetricsFactory.from(context.context);
        this.scheduler = scheduler;
        this.sessionPresenter = new SessionPresenter(context);
        this.state = new ViewSlot(sessionPresenter, Logger2.forClass(getClass()));
        sessionPresenter.addListener(new ViewLifecycle() {
            @Override
            public void onBind(Object bound) {
                ensureModel();
                actionStream();
            }

            @Override
            public void onUnbind(Object unbound) {
            }
        });
    }

    /**
     * Shows the screen again: the bound view is detached and attached anew, so every binding reads
     * its value again. Completes at once when no view is bound.
     */
    public final reactive.Completable refresh() {
        return reactive.Completable.fromAction(() -> {
            Object bound = sessionPresenter.view;
            if (bound != null) {
                sessionPresenter.detachView(bound);
                sessionPresenter.attachView(bound);
            }
        });
    }

    /**
     * Builds the screen's model with its model hook, once, and fills the fields that hold it (a
     * field the subclass has already set is kept). It runs when a view first binds, when the action
     * stream is first built, when an event is dispatched, or when a screen calls it; not from this
     * constructor, as the hooks read the subclass's own fields (its kind), which are set only after
     * it. Returns the model.
     */
    public final Object ensureModel() {
        if (modelBuilt) return model;
        modelBuilt = true;
        Object m = buildModel();
        model = m;
        if (sessionBase == null) sessionBase = m;
        if (screen == null) screen = m;
        if (presenter == null) presenter = m;
        if (binding == null) binding = m;
        if (bindings == null) bindings = m;
        if (scope == null) scope = m;
        if (view == null) view = m;
        if (viewModel == null) viewModel = m;
        return m;
    }

    /**
     * The first model a model hook gives. A createBindings that gives an action stream is left to
     * actionStream; createState comes last, as a screen may also have a createState of its own.
     */
    private Object buildModel() {
        Object m = createBase();
        if (m == null) m = createModel();
        if (m == null) m = createScreen();
        if (m == null) m = createViewModel();
        if (m == null) m = createViewState();
        if (m == null) m = createController();
        if (m == null) {
            Object built = createBindings();
            if (!(built instanceof ActivityObservable)) {
                m = built;
                bindingsModel = m != null;
            }
        }
        if (m == null) m = createState();
        return m;
    }

    /**
     * The stream of actions the view sends, built by the screen's action-stream hook on the first
     * call (after the model, which the hooks bind to); null when the view sends none. It is built
     * when a view first binds, or when the owner asks for it first.
     */
    public final Object actionStream() {
        if (actionSource != null) return actionSource;
        ensureModel();
        Object source = createSource();
        if (source == null) source = buildEvents();
        if (source == null) source = bindEvents();
        if (source == null) source = buildStreams();
        if (source == null) source = buildTransitions();
        if (source == null) source = buildActions();
        if (source == null) source = createActions();
        if (source == null) source = createDetailsModel();
        if (source == null) source = createObservable();
        if (source == null) source = events();
        if (source == null) source = output();
        if (source == null) source = actions();
        if (source == null && !bindingsModel) {
            Object built = createBindings();
            if (built instanceof ActivityObservable) source = built;
        }
        actionSource = source;
        if (source instanceof ActivityObservable) observable = (ActivityObservable) source;
        return source;
    }

    /**
     * Hands an event to the screen's event hook: whichever of onEvent, handleEvent, handleAction,
     * handle, render or onInput the screen overrides for the event's type.
     */
    public void dispatch(Object event) {
        ensureModel();
        if (event instanceof ActionPayload) {
            ActionPayload payload = (ActionPayload) event;
            onEvent(payload);
            handleEvent(payload);
            handleAction(payload);
        }
        if (event instanceof ActionEvent) {
            ActionEvent action = (ActionEvent) event;
            onEvent(action);
            handleAction(action);
            handle(action);
        }
        if (event instanceof StateUpdate) render((StateUpdate) event);
        if (event instanceof InputEvent) onInput((InputEvent) event);
    }

    // Model hooks: the presenters of this screen; null when it has none.

    public BaseBindablePresenter createBase() {
        return null;
    }

    public BaseBindablePresenter createModel() {
        return null;
    }

    public Object createScreen() {
        return null;
    }

    public Object createViewModel() {
        return null;
    }

    public Object createViewState() {
        return null;
    }

    public Object createController() {
        return null;
    }

    /** A model, or for some screens the action stream. */
    public Object createBindings() {
        return null;
    }

    public Object createState() {
        return null;
    }

    // Action-stream hooks: the stream of actions the view sends; null when the view sends none.

    public ActivityObservable createSource() {
        return null;
    }

    public ActivityObservable buildEvents() {
        return null;
    }

    public ActivityObservable bindEvents() {
        return null;
    }

    public ActivityObservable buildStreams() {
        return null;
    }

    public ActivityObservable buildTransitions() {
        return null;
    }

    public ActivityObservable buildActions() {
        return null;
    }

    public Object createActions() {
        return null;
    }

    public ActivityObservable createDetailsModel() {
        return null;
    }

    public ActivityObservable createObservable() {
        return null;
    }

    public ActivityObservable events() {
        return null;
    }

    public ActivityObservable output() {
        return null;
    }

    public ActivityObservable actions() {
        return null;
    }

    // Event hooks, reached through dispatch; each does nothing unless the screen overrides it.

    public void onEvent(ActionPayload event) {
    }

    public void onEvent(ActionEvent event) {
    }

    public void handleEvent(ActionPayload event) {
    }

    public void handleAction(ActionPayload event) {
    }

    public void handleAction(ActionEvent event) {
    }

    public void handle(ActionEvent event) {
    }

    public void render(StateUpdate update) {
    }

    public void onInput(InputEvent event) {
    }

    /** The view attached now, if any. */
    public final Optional<Object> view() {
        return Optional.ofNullable(state.view);
    }

    public void setTexts(RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    public void setIcons(IconProvider icons) {
        this.icons = icons;
        this.iconProvider = icons;
        this.resolver = icons;
        this.textResolver = icons;
        this.imageLoader = icons;
    }

    public void setResources(StringResources resources) {
        this.resources = resources;
    }

    /** The texts of this screen, or null before they are set. */
    public RouteInfo routeInfo() {
        return routeInfo;
    }

    public RouteInfo getRouteInfo() {
        return routeInfo;
    }

    public RouteInfo texts() {
        return routeInfo;
    }

    public RouteInfo formatter() {
        return routeInfo;
    }

    public RouteInfo getFormatter() {
        return routeInfo;
    }

    public RouteInfo providerTexts() {
        return routeInfo;
    }

    public RouteInfo statusInfo() {
        return routeInfo;
    }

    public RouteInfo errors() {
        return routeInfo;
    }

    /** The number formatter of the order context. */
    public NumberFormatter numbers() {
        return context.numbers();
    }

    /** The payment methods' names in the texts of the order context. */
    public app.payments.PaymentNames paymentNames() {
        return new app.payments.LocalizedPaymentNames(context.strings());
    }

    /** The view attached now, if any, under the names the screens use. */
    public final Optional<Object> callbacks() {
        return view();
    }

    public final Optional<Object> callback() {
        return view();
    }

    public final Optional<Object> listener() {
        return view();
    }

    public final Optional<Object> findPresenter() {
        return view();
    }

    @Override
    public void addListener(ViewLifecycle listener) {
        sessionPresenter.addListener(listener);
    }

    /** The same as addListener. */
    public final void register(ViewLifecycle listener) {
        addListener(listener);
    }

    /** The view attached now, or null. */
    public final Object getView() {
        return state.view;
    }

    /** Writes trace messages of the actions a session emits. */
    public static final class EventLog {
        private final Logger2 logger;

        EventLog(Class<?> owner) {
            this.logger = Logger2.forClass(owner);
        }

        public void post(MessageSupplier supplier) {
            logger.debug("{}", supplier.message());
        }

        public void warn(String message) {
            logger.warn(message);
        }
    }
}
