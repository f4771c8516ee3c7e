/*
 * Presents the tariff details screen for a list of zone tariffs. The constructor derives the
 * payment methods, the service info and one TariffSection per tariff, and emits them as screen
 * commands. bindDetails wires the views and creates the repository and estimation presenter that
 * subscribeToEvents and onEvent read later. subscribeToEvents loads the service image and the cost
 * estimate. onEvent handles back, which disposes fixed price loads, and row taps, which expand or
 * collapse a section's fare rows and start a fixed price load on the first expand. Each change to
 * the sections ends in refreshTariffs, which re-emits every section.
 */
package tariff;

import api.FixedPriceQuery;
import app.api.ZoneTariff;
import binders.ItemBinder;
import app.callbacks.ActionCallback;
import app.callbacks.ErrorLogConsumer;
import chat.ChatMapper;
import app.util3.CollectionUtils;
import com.bumptech.glide.d_2;
import com.google.android.material.datepicker.i_2;
import util.compare.Position;
import app.action.ActionEvent;
import app.action.ScreenContext;
import app.di.AppComponent2;
import x50.Disposable;
import app.errors.ErrorConsumer;
import app.event.EnumObjectEvent28;
import app.event.ItemAction;
import app.fare2.FareInfoBuilder;
import fares.TariffBinding;
import app.media.ImageSource;
import app.util2.Guard;
import app.errors.ErrorHandler;
import images.ServiceImage;
import lists.SelectableList;
import listeners.IndexedListener;
import logging.Logger2;
import mappers.TariffImageMapper;
import maybe.MaybeFilter;
import maybe.ObservableMap;
import app.message.Address2;
import app.message.Measurement;
import app.message.Point2;
import app.messaging2.MultiHandler;
import app.ui.model.ServiceInfo2;
import app.ui.model.ServiceScreenCommand;
import modules.ComponentModule;
import observers.CallbackObserver;
import app.rx.observers.ConsumerObserver;
import operators.CallableWrapper;
import operators.Transform;
import app.orderstate.OrderScreen;
import pricingclient.PricingClient;
import providers.FixedPriceService;
import app.settings.SettingsProvider;
import app.text.TariffGroup;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import icons.IconProvider;
import app.mappers.ResponseMapper;
import rules.TariffUtils;
import app.rx.RxSchedulers;
import scheduling.Scheduler;
import analytics.session.SessionBridge;
import app.state.FacebookState;
import app.tasks.ComponentHolder;
import app.tasks.PriceMapper;
import texts.TariffStrings;
import app.threeds2.BinaryFactoryFunction;
import app.order.tracking.ViewFieldGetter;
import app.util.AppUtils;
import views.TariffViewHolder;
import widgets.ServiceTypeView;
import app.toolbar.ToolbarView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class TariffPresenter extends OrderScreen {

    /**
     * Must not be empty, because the constructor reads the first tariff.
     */
    public final List tariffs;
    public FacebookState fareRepository;
    public SessionBridge componentFactory;
    /**
     * A set, so elements shared by several tariffs appear once. It feeds the payment info and the
     * best-rate choice.
     */
    public final Collection paymentMethods;
    /**
     * One TariffSection per tariff in the same order, so a tap's group index selects the section
     * for the tariff at that index.
     */
    public final ArrayList sections;
    public final ActivityObservable uiScheduler;
    public final Point2 session;
    public final TariffGroup tariffInput;
    /**
     * Read once at construction, and while false the cost estimate is always emitted as null.
     */
    public final boolean estimateEnabled;
    /**
     * Created in bindDetails, and a fixed price load reaches its service through it.
     */
    public i_2 estimationPresenter;

    public TariffPresenter(
            ComponentHolder holder,
            TariffGroup tariffInput,
            List tariffs,
            ActivityObservable ui,
            Measurement measure,
            Point2 session) {
        super(holder);
        this.uiScheduler = ui;
        this.session = session;
        this.tariffInput = tariffInput;
        this.tariffs = tariffs;

        // Reads the estimation setting through componentFactory, so that field must already hold a
        // component when this line runs.
        final ComponentModule module = (ComponentModule) componentFactory.delegate;
        final SettingsProvider settingsProvider = (SettingsProvider) module.settingsSource;
        estimateEnabled = settingsProvider.get().estimationEnabled;

        // Each tariff is mapped, the results are flattened, and collecting into a set drops
        // duplicates.
        paymentMethods = (Collection) tariffs.stream()
                .map(new ChatMapper(28))
                .flatMap(new ViewFieldGetter(27))
                .collect(Collectors.toSet());

        argumentFactory = new BinaryFactoryFunction(10);
        emitIntentWithData(ServiceScreenCommand.SET_MEASURE, measure);
        emitIntentWithData(ServiceScreenCommand.SHOW_PAYMENT_INFO, paymentMethods);

        // The service info takes the first tariff, whether the list is mixed, and the lowest rank
        // among all tariffs.
        final ZoneTariff zoneTariff = (ZoneTariff) tariffs.get(0);
        final boolean b = TariffUtils.isMixed(tariffs);
        final int tariffsSize = tariffs.size();
        // Minimum search seeded with the first tariff's rank: ranks 3, 1, 2 give 1, and a single
        // tariff gives its own rank.
        int i = zoneTariff.rank;
        int size = 1;
        for (int intValue = size; intValue < tariffsSize; ++intValue) {
            final int n = ((ZoneTariff) tariffs.get(intValue)).rank;
            if (n < i) {
                i = n;
            }
        }
        final ServiceInfo2 serviceInfo = new ServiceInfo2(zoneTariff, b, i);
        emitIntentWithData(ServiceScreenCommand.SHOW_SERVICE_INFO, serviceInfo);

        // Sections are built in tariff order, and each builds its top-level fare rows when it is
        // created.
        final ArrayList list = new ArrayList(tariffs.size());
        sections = list;
        for (int i2 = 0; i2 < tariffs.size(); ++i2) {
            list.add(new TariffSection(this, (ZoneTariff) tariffs.get(i2)));
        }
        // Emits the initial rows of all sections.
        refreshTariffs();
    }

    @Override
    public void subscribeToEvents() {
        // The superclass subscribes first, and the two observers added below join its
        // subscriptions collection.
        super.subscribeToEvents();
        final FacebookState repository = fareRepository;

        // An image already found among the tariffs is used directly. Only when none is found are
        // prices loaded and mapped to an image.
        final ServiceImage image = FacebookState.findImage(tariffs);
        final Single single;
        if (image != null) {
            single = Single.just(image);
        } else {
            final ArrayList list = new ArrayList();
            final TariffGroup tariffInput = this.tariffInput;
            list.add(tariffInput);
            // The price source is given a one-element list that holds only the tariff input.
            final ActivityObservable loadPrices = ((PriceMapper) repository.priceSource).loadPrices(list);
            final TariffImageMapper imageMapper = new TariffImageMapper(tariffInput, 6);
            final ActivityObservable images = d_2.p(new Transform(loadPrices, imageMapper, 3));
            single = d_2.q(new CallableWrapper(images, 0));
        }

        final ScreenConsumer imageConsumer = new ScreenConsumer(this, 0);
        final ErrorLogConsumer imageErrorConsumer = new ErrorLogConsumer(log, 3);
        final CallbackObserver imageObserver = new CallbackObserver(1, imageConsumer, imageErrorConsumer);
        single.subscribe(imageObserver);

        final ScreenConsumer estimationConsumer = new ScreenConsumer(this, 1);
        final ErrorConsumer errorConsumer = RxSchedulers.errorHandler;
        final ActivityObservable uiScheduler = this.uiScheduler;
        final ConsumerObserver estimationObserver = new ConsumerObserver(estimationConsumer, errorConsumer);
        // The estimate comes from the observable given to the constructor. Each emission is an
        // optional rate table handled by a type 1 ScreenConsumer, and errors go to the shared
        // error handler.
        uiScheduler.subscribe(estimationObserver);

        final Disposable[] wrappers = new Disposable[]{imageObserver, estimationObserver};
        // Both observers are kept with the superclass's subscriptions.
        subscriptions.addAll(wrappers);
    }

    @Override
    public void bindDetails(AppComponent2 component) {
        // The view holder is built from the order's screen context.
        final ScreenContext context = this.orderContext.screenContext();
        Guard.notNull(context);
        final TariffViewHolder holder = new TariffViewHolder(context, 2);
        final TariffBinding binding = (TariffBinding) holder.binding;
        final ToolbarView toolbar = binding.toolbar;
        final IconProvider icons = holder.icons;
        toolbar.setValue(icons.icon("ARROW_LEFT"));
        binding.toolbar.setColor(holder.theme.palette().toolbarColor());
        final TariffStrings strings = holder.strings();
        final ServiceTypeView serviceType = binding.serviceType;
        final ImageSource placeholder = icons.icon("SERVICE_TYPE_PLACEHOLDER");
        serviceType.icon.set(placeholder);
        binding.headerLabel.setValue(strings.headerText());
        binding.paymentLabel.setValue(strings.paymentText());
        binding.costLabel.setValue(strings.costText());
        // The info list and the tariff list each get their own indexed listener, and the tariff
        // list's rows are bound through the holder.
        binding.infoList.setListener(new IndexedListener(21));
        final SelectableList tariffList = binding.tariffList;
        tariffList.setItemListener(new IndexedListener(22));
        tariffList.setItemBinder(new ItemBinder(holder, 27));
        rootPresenter = holder;

        // The fare repository, api component and estimation presenter are created here.
        // subscribeToEvents and fixed price loads dereference them, so bindDetails must run before
        // either.
        final PriceMapper priceMapper = (PriceMapper) component.giftProvider.get();
        fareRepository = new FacebookState(priceMapper, 19);
        componentFactory = component.createApiClient();
        final PricingClient pricingClient = (PricingClient) component.pricingClientProvider.get();
        final FixedPriceService fixedPriceService = new FixedPriceService(pricingClient);
        final Scheduler scheduler = new Scheduler(fixedPriceService, 20);
        estimationPresenter = new i_2(scheduler, 22);
    }

    @Override
    public void onEvent(ActionEvent event) {

        // Casts are unchecked, so every event must be an EnumObjectEvent28 whose action is an
        // ItemAction.
        final EnumObjectEvent28 enumObjectEvent28 = (EnumObjectEvent28) event;
        final ItemAction itemAction = (ItemAction) enumObjectEvent28.action;

        switch (itemAction.ordinal()) {
            // Back: each section's fixed price load is disposed before the screen finishes, so no
            // later answer reaches a section.
            case 0:
                for (Object next : sections) {
                    AppUtils.dispose(((TariffSection) next).fixedPriceFaresSubscription);
                }
                finish2();
                break;
            case 1:
                // A tap names a section by group and a row of that section's current flat row list
                // by item, and an item past the end is ignored.
                final Position position = (Position) enumObjectEvent28.payload;
                final TariffSection tariffSection = (TariffSection) sections.get(position.group);
                final int index = position.item;
                final TariffPresenter presenter = tariffSection.presenter;

                FareInfoBuilder fareInfoBuilder;

                if (index >= tariffSection.fareInfos.size()) {
                    fareInfoBuilder = null;
                } else {
                    fareInfoBuilder = (FareInfoBuilder) tariffSection.fareInfos.get(index);
                }

                if (fareInfoBuilder != null) {
                    final int fareInfoType = fareInfoBuilder.fareInfoType;
                    // Type 10 is the fixed price row, and a tap flips it between expanded and
                    // collapsed.
                    if (fareInfoType == 10) {
                        fareInfoBuilder.expanded = !fareInfoBuilder.expanded;
                        // Rows are re-emitted with the flipped flag before children change, and
                        // collapse or expand each emit again afterwards.
                        tariffSection.presenter.refreshTariffs();
                        if (!fareInfoBuilder.expanded) {
                            tariffSection.collapseSection(fareInfoBuilder);
                        } else {
                            final CallbackObserver subscription = tariffSection.fixedPriceFaresSubscription;
                            // A load still running is not restarted: its rows come from the stored
                            // fares, or from a single type 9 row while no fares are stored.
                            if (subscription != null && !subscription.isDisposed()) {
                                tariffSection.expandSection(fareInfoBuilder);
                            } else {
                                // With no load yet, the section expands while its subscription is
                                // still null, so it shows one type 12 row. A disposed load also
                                // leads here, and a new load replaces it.
                                tariffSection.expandSection(fareInfoBuilder);
                                final i_2 estimation = presenter.estimationPresenter;
                                final Point2 session = presenter.session;
                                final Address2 address = tariffSection.tariff.address;
                                final Scheduler scheduler = (Scheduler) estimation.b;
                                final FixedPriceService fixedPriceService = (FixedPriceService) scheduler.target;
                                // The query carries only the session point and the tariff's
                                // address, and stops, time, options and destination stay null.
                                final FixedPriceQuery query = new FixedPriceQuery();
                                query.point = session;
                                query.stops = null;
                                query.time = null;
                                query.options = null;
                                query.address = address;
                                query.destination = null;
                                final Observable fixedPrices = fixedPriceService.client.api.loadFixedPrices(query);
                                final MultiHandler handler = new MultiHandler(9);
                                // The response passes through the handler and then the mapper, and
                                // errors are logged with the presenter's logger before the default
                                // filter checks them.
                                final ObservableMap handled = new ObservableMap(fixedPrices, handler, 0);
                                final Observable handledPrices = d_2.o(handled);
                                final ResponseMapper responseMapper = new ResponseMapper(10);
                                final ObservableMap mapper = new ObservableMap(handledPrices, responseMapper, 1);
                                final Observable mapped = d_2.o(mapper);
                                final Logger2 logger = presenter.log;
                                ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(logger, 4);
                                final Observable observable = mapped.doOnError(errorLogConsumer);
                                final java.util.function.Predicate errorFilter = RxSchedulers.defaultFilter;
                                final MaybeFilter filtered = new MaybeFilter(observable, errorFilter, 1);
                                // Errors are logged and filtered. An empty result becomes
                                // Optional.empty(), so the single still emits, on the main thread,
                                // where the section's rows are read.
                                final Single fixedPricesSingle = d_2.o(filtered).toSingle(Optional.empty()).observeOn(RxSchedulers.MAIN);
                                // The callback is given the section and the tapped row, so the
                                // answer applies to the row that started the load.
                                final ActionCallback fixedPricesCallback = new ActionCallback(12, tariffSection, fareInfoBuilder);
                                final ErrorConsumer errorConsumer = RxSchedulers.errorHandler;
                                final CallbackObserver fixedPricesObserver = new CallbackObserver(1, fixedPricesCallback, errorConsumer);
                                // Stored so that a later expand reuses the load and the back
                                // action can dispose it; before the load starts, as its answer
                                // expands the section by it.
                                tariffSection.fixedPriceFaresSubscription = fixedPricesObserver;
                                fixedPricesSingle.subscribe(fixedPricesObserver);
                            }
                        }
                    } else if (fareInfoType == 11) {
                        // Type 11 is a period fare row, and its children are built locally from
                        // the period fare, so no load is needed.
                        fareInfoBuilder.expanded ^= true;
                        tariffSection.presenter.refreshTariffs();
                        if (!fareInfoBuilder.expanded) {
                            tariffSection.collapseSection(fareInfoBuilder);
                        } else {
                            tariffSection.expandSection(fareInfoBuilder);
                        }
                    }
                }
        }
    }

    /**
     * Maps every section to one screen item and emits the whole list, so each call re-sends all
     * sections, not only the one that changed.
     */
    public void refreshTariffs() {
        final ArrayList sections = this.sections;
        final ChatMapper function = new ChatMapper(29);
        final ArrayList arrayList = CollectionUtils.map(sections, function);
        emitIntentWithData(ServiceScreenCommand.SHOW_TARIFFS, arrayList);
    }
}
