/*
 * Runs an address-picking screen for a Waypoint. The constructor pre-fills the address when the
 * waypoint has one and sets the header from the PlaceType. bindDetails then builds the view, wraps
 * its events in a RawDataBinder, and creates the PlaceSearch and navigator that the rest relies
 * on. subscribeToEvents starts two pipelines over the same event updates: one reacts to distinct
 * values through a switchMap and ends in OrderDetailsCallback 3, and the other ends in
 * OrderDetailsCallback 9. onEvent opens a further screen for action 2 and cancels for action 0.
 */
package app.presenters;
import app.presenters.ConfigTable;

import java.util.List;

import app.action.ActionEvent;
import app.core.OrderRecord;
import app.activity.ActivityComponent;
import app.binding.RawDataBinder;
import app.bindings.OrderDetailsBinding;
import app.checks.Checks;
import app.clicks.ClickHandler;
import app.di.AppComponent2;
import app.consumers.EmptyConsumer;
import app.details.OrderDetailsView;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.FadeSlideFactory;
import app.dispatch9.TransitionHost;
import app.errors.ErrorConsumer;
import app.eta.state.EtaStateFunctions;
import app.event.AddressPickAction;
import app.event.AddressPickEvent;
import app.events.EventFunction;
import app.fields.TextFieldView;
import icons.IconProvider;
import app.maps.MapLauncher;
import app.message.Waypoint;
import app.orderstate.OrderScreen;
import app.places.PlaceType;
import app.places.PlaceSearch;
import navigation.ObservableFactory;
import reactive.Observable;
import reactive.Observable;
import x50.Disposable;
import operators.Transform;
import operators.ObservableDoOnEach;
import app.rx.observable.ObservableSelect;
import app.rx.observable.ObservableTransform;
import app.rx.observers.ConsumerObserver;
import app.strings.Strings;
import app.tasks.ComponentHolder;
import app.toolbar.ToolbarView;
import app.transform.MaybeTransform;
import app.ui.model.ScreenAction;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;
import app.ui.binding.ViewBinder;

public final class OrderDetailsPresenter extends OrderScreen {

    public ViewBinder viewBinder;
    /**
     * Action 2 opens the next screen through its factory.
     */
    public TransitionHost screenNavigator;
    public List items;
    /**
     * May be null; action 0 clears it, and action 2 passes whatever it holds to FadeSlideFactory.
     */
    public Waypoint actionRequest;
    // The view's actions (OrderDetailsView.events), which both pipelines read; set in bindDetails.
    public RawDataBinder dataBinder;
    // The address search the pipelines ask (suggestions, and a picked one resolved into a place).
    public PlaceSearch orderViewModel;

    /**
     * Only SET_ADDRESS_VALUE depends on the waypoint; with a null waypoint or a null address, the
     * header is still emitted.
     */
    public OrderDetailsPresenter(final ComponentHolder componentHolder, final Waypoint actionRequest, final PlaceType placeType) {
        super(componentHolder);
        argumentFactory = new ConfigTable(9);
        this.actionRequest = actionRequest;
        if (actionRequest != null && actionRequest.address != null) {
            emitIntentWithData(ScreenAction.SET_ADDRESS_VALUE, actionRequest.address);
        }
        emitIntentWithData(ScreenAction.SET_HEADER_DETAILS, placeType);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        final RawDataBinder session = dataBinder;
        final Observable updates = session.updates;
        // First pipeline: the updates pass through EventFunction 23, 24 and 25. Consecutive
        // duplicates, compared through RxSchedulers.identity, are then dropped, so the later steps
        // rerun only when the value changes.
        final Observable filtered = com.bumptech.glide.d_2.p(new ObservableTransform(updates, new EventFunction(23), 3));
        final Observable selected = com.bumptech.glide.d_2.p(new ObservableSelect(filtered, new EventFunction(24), 5));
        final Observable distinct = com.bumptech.glide.d_2.p(new ObservableTransform(selected, new EventFunction(25), 3))
                .distinctUntilChanged(RxSchedulers.identity);
        final OrderDetailsCallback firstCallback = new OrderDetailsCallback(this, 10);
        final EmptyConsumer emptyConsumer = RxSchedulers.emptyConsumer;
        final EmptyAction emptyAction = RxSchedulers.emptyAction;
        // OrderDetailsCallback 10 sees each distinct value before switchMap hands it to callback
        // 0. When a newer value arrives, the inner stream for the older one is dropped, so
        // callbacks 1, 2 and 3 only see results for the latest value.
        final Observable transformed = com.bumptech.glide.d_2.p(new ObservableDoOnEach(distinct, firstCallback, emptyConsumer, emptyAction))
                .switchMap(new OrderDetailsCallback(this, 0));
        final Observable peeked = com.bumptech.glide.d_2.p(new ObservableDoOnEach(transformed, new OrderDetailsCallback(this, 1), emptyConsumer, emptyAction));
        final Observable peekedAgain = com.bumptech.glide.d_2.p(new ObservableDoOnEach(peeked, new OrderDetailsCallback(this, 2), emptyConsumer, emptyAction));
        final OrderDetailsCallback lastCallback = new OrderDetailsCallback(this, 3);
        final ErrorConsumer errorConsumer = RxSchedulers.errorConsumer;
        final ConsumerObserver firstObserver = new ConsumerObserver(lastCallback, errorConsumer);
        peekedAgain.subscribe(firstObserver);

        final Observable orderUpdates = session.updates;
        // Second pipeline: EventFunction 20 and 21, then callbacks 6, 7 and 8 in order, ending at
        // callback 9. It shares only the updates source with the first pipeline.
        final Observable orderFiltered = com.bumptech.glide.d_2.p(new ObservableTransform(orderUpdates, new EventFunction(20), 3));
        final Observable orderSelected = com.bumptech.glide.d_2.p(new ObservableSelect(orderFiltered, new EventFunction(21), 5));
        final Observable orderChecked = com.bumptech.glide.d_2.p(new ObservableTransform(orderSelected, new OrderDetailsCallback(this, 6), 3));
        final Observable orderFlattened = com.bumptech.glide.d_2.p(new Transform(orderChecked, new OrderDetailsCallback(this, 7), 1));
        final Observable orderMapped = com.bumptech.glide.d_2.p(new ObservableTransform(orderFlattened, new OrderDetailsCallback(this, 8), 1));
        final ConsumerObserver secondObserver = new ConsumerObserver(new OrderDetailsCallback(this, 9), errorConsumer);
        orderMapped.subscribe(secondObserver);
        subscriptions.addAll(new Disposable[]{firstObserver, secondObserver});
    }

    @Override
    public final void bindDetails(final AppComponent2 appComponent) {
        final ActivityComponent activityComponent = appComponent.activityComponent;
        final OrderRecord screenContext = activityComponent.getScreenContext();
        Checks.checkNotNull(screenContext);
        final OrderDetailsView view = new OrderDetailsView(screenContext, 4);
        final Strings strings = view.getStrings();
        final OrderDetailsBinding binding = (OrderDetailsBinding) view.binding;
        final ToolbarView toolbar = binding.toolbar;
        final IconProvider icons = view.icons;
        toolbar.setContent(icons.byName("CROSS"));
        binding.toolbar.setContentColor(view.themeProvider.current().accentColor());
        final TextFieldView titleField = binding.titleField;
        titleField.setTitle(strings.getTitle());
        titleField.setStyle(321);
        binding.mapLabel.setContent(strings.getMapLabel());
        binding.mapIcon.setContent(icons.byName("IC_MAP"));
        binding.mapButton.setOnClick(new ClickHandler(view, 23));
        view.mapLauncher = (MapLauncher) appComponent.mapLauncherProvider.get();
        rootPresenter = view;
        dataBinder = new RawDataBinder(view.events);
        orderViewModel = new PlaceSearch(host.locationService);
        viewBinder = activityComponent.getViewBinder();
        final TransitionHost transitionHost = appComponent.host.transitionHost();
        Checks.checkNotNull(transitionHost);
        screenNavigator = transitionHost;
    }

    @Override
    public final void onEvent(final ActionEvent actionEvent) {
        switch (((AddressPickAction) ((AddressPickEvent) actionEvent).type).ordinal()) {
            case 2:
                final TransitionHost navigator = screenNavigator;
                final Waypoint addressRequest = this.actionRequest;
                final FadeSlideFactory slideFactory = new FadeSlideFactory(navigator, addressRequest, 1);
                final CustomerScreenNavigator customerNavigator = new CustomerScreenNavigator(navigator, 9);
                // The opened screen's result goes through MaybeTransform with EtaStateFunctions 16
                // to OrderDetailsCallback 5, and the subscription is kept in subscriptions with
                // the others.
                final Observable result = ((ObservableFactory) navigator.factory).open(this, slideFactory, customerNavigator);
                subscriptions.addAll(new Disposable[]{com.bumptech.glide.d_2.o(new MaybeTransform(result, new EtaStateFunctions(16), 0))
                        .subscribe(new OrderDetailsCallback(this, 5), RxSchedulers.errorConsumer, RxSchedulers.emptyAction)});
                break;
            case 0:
                // Cleared before cancel(), so a later action 2 on this presenter would pass null
                // to FadeSlideFactory.
                this.actionRequest = null;
                cancel();
                break;
        }
    }

}
