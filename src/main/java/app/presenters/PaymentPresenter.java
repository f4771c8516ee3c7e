/*
 * Runs two payment screens: mode 0 works on a passenger order's coupon, and mode 1 shows a
 * filterable transaction history for an Address2. Each constructor stores its mode in the static
 * building field through the super() argument, so bindDetails, which runs during OrderScreen's
 * constructor, wires the matching view and services into the shared fields. In mode 0,
 * subscribeToEvents combines the dialog factory's stream with the session's order updates.
 * onAction then opens the coupon dialog, or sends a request for the chosen item through a chain
 * that logs failures, turns them into completion and ends with CouponAddingRunnable. In mode 1,
 * applyFilter replaces the single live history subscription kept in component, and
 * onFinishInternal cancels it.
 */
package app.presenters;
import app.presenters.TransactionListConsumer;
import combiners.PairCombiner;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.checks.Checks;
import app.combiners.ResultCombiner;
import completables.ActionCompletable;
import app.completables.FinallyCompletable;
import app.completables.LifecycleCompletable;
import app.completables.TaggedCompletable;
import app.completion.CompletionHandler;
import app.message.Address2;
import app.di.AppComponent2;
import app.dialoghost.DialogPresenter;
import app.dialogs.DialogBuilder;
import app.dispatch9.CustomerScreenNavigator;
import app.dialogs.DialogFilter;
import app.dialogs.DialogResultHandler;
import app.dispatch9.TransitionHost;
import x50.Disposable;
import app.disposal.SubscriptionUtils;
import app.errors.ErrorConsumer;
import app.event.EnumObjectEvent15;
import app.event.PromoListAction;
import app.fetch.FetchSource;
import app.formatting.IndexedFormatter;
import app.handlers.LoggingHandler;
import app.action.ScreenFactory;
import app.history.HistoryBinding;
import listeners.ViewClickListener;
import app.historyscreen.HistoryView;
import app.historyscreen.TransactionFilter;
import app.texts.Route;
import app.consumers.EmptyConsumer;
import app.payment.charge.ChargeRecord;
import app.payment.charge.TransactionType;
import app.ledgerevents.TransactionsAction;
import app.ledgerevents.TransactionsEvent;
import reporting.ErrorReporter;
import observers.CallbackObserver;
import app.reactive.operators.MappedOperator;
import app.reactive.operators.MappedOperator;
import app.order2.PassengerOrder;
import app.phone.ListHolder;
import app.phone.TransactionsCommand;
import app.paymentapi.PaymentApi;
import app.paymentsource.PaymentSource;
import java.util.function.Predicate;
import reactive.Completable;
import reactive.ActivityObservable;
import reactive.Single;
import app.repos.TransactionsModule;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;
import app.orderstate.OrderScreen;
import app.delegate.DelegatingHandler;
import app.singles.FilteredSingle;
import app.sources.ResultSource;
import app.storage.Storage;
import app.reactive.DisposableBag;
import app.tasks.ComponentHolder;
import app.transactions.TransactionRepository;
import app.transactions.TransactionTask;
import app.validation.OrderMatcher;
import app.widgets.ActionButton;
import app.wrappers.SourceWrapper;

/**
 * Mode 0 is built from a PassengerOrder and mode 1 from an Address2. Fields are reused per mode.
 * In mode 0, filters holds the session's DelegatingHandler and component the dialog factory. In mode 1, filters
 * holds the filter list and component the live history observer.
 */
public final class PaymentPresenter extends OrderScreen {
    /**
     * The TransitionHost, set in bindDetails in both modes; it opens dialogs and screens.
     */
    public TransitionHost view;
    /**
     * Used only in mode 1. It is built in bindDetails from the TransactionsModule, which is read
     * back through its b field for the repository and the fetch source.
     */
    public Object source;
    /**
     * In mode 1 it starts null, and each applyFilter call replaces it with a new observer that is
     * not added to subscriptions.
     */
    public Object component;
    public final int mode;
    /**
     * A PassengerOrder in mode 0 and an Address2 in mode 1, fixed by the constructor.
     */
    public final Object target;
    /**
     * In mode 1 this is the fixed-size list from Arrays.asList, with ANY, TOP_UP, PAYMENT and FINE
     * in that order; it is sent to the view with every SET_FILTER.
     */
    public Object filters;
    /** Mode 0: takes the errors of a coupon request that fails; set in bindDetails. */
    public ErrorReporter errorReporter;
    /** Mode 0: the session's order requests (a MultiTypeWrapper) that put a coupon on the order; set in bindDetails. */
    public Object couponTransformer;

    /** The mode being built: bindDetails runs inside Controller's constructor, before mode is set (as FilterPresenter does). */
    private static int building;

    /**
     * Runs as the super() argument, so building holds the mode before OrderScreen's constructor
     * calls bindDetails.
     */
    private static ComponentHolder building(ComponentHolder componentHolder, int mode) {
        building = mode;
        return componentHolder;
    }

    public PaymentPresenter(ComponentHolder componentHolder, PassengerOrder passengerOrder) {
        super(building(componentHolder, 0));
        this.mode = 0;
        // ConfigTable 10 here, 15 in mode 1. Both are set after super() returns, so bindDetails
        // does not see them.
        argumentFactory = new ConfigTable(10);
        this.target = passengerOrder;
    }

    public PaymentPresenter(ComponentHolder componentHolder, Address2 address2) {
        super(building(componentHolder, 1));
        this.mode = 1;
        this.filters = Arrays.asList(TransactionType.ANY, TransactionType.TOP_UP, TransactionType.PAYMENT, TransactionType.FINE);
        this.target = address2;
        argumentFactory = new ConfigTable(15);
    }

    @Override
    public void onFinishInternal() {
        switch (this.mode) {
            case 1:
                super.onFinishInternal();
                // The history observer lives in component, not in subscriptions, so it must be
                // cancelled here separately.
                SubscriptionUtils.cancel((CallbackObserver) this.component);
                return;
            default:
                super.onFinishInternal();
                return;
        }
    }

    @Override
    public final void onAction(ActionEvent actionEvent) {
        int i = this.mode;
        Object obj = this.target;
        DisposableBag subscriptions = this.subscriptions;
        switch (i) {
            case 0: {
                // Mode 0 expects an EnumObjectEvent15 carrying a PromoListAction.
                ActionPayload actionPayload = (EnumObjectEvent15) actionEvent;
                switch (((PromoListAction) actionPayload.type).ordinal()) {
                    case 0:
                        finish2();
                        return;
                    case 1: {
                        TransitionHost view = this.view;
                        view.getClass();
                        DialogBuilder builder = new DialogBuilder(view, 16);
                        CustomerScreenNavigator callback = new CustomerScreenNavigator(view, 13);
                        // Opens the coupon dialog through DialogPresenter, with DialogBuilder 16
                        // for content and CustomerScreenNavigator 13 as the callback.
                        Single single = new DialogPresenter((navigation.ObservableFactory) view.factory).show(this, builder, callback);
                        DialogFilter filter = new DialogFilter(0);
                        single.getClass();
                        // The dialog result passes through DialogFilter before CouponResultHandler 3
                        // sees it.
                        Single filtered = com.bumptech.glide.d_2.o(new FilteredSingle(single, filter, 0));
                        CouponResultHandler consumer = new CouponResultHandler(this, 3);
                        filtered.getClass();
                        subscriptions.add(com.bumptech.glide.d_2.n(new TaggedCompletable(5, filtered, consumer)).start());
                        return;
                    }
                    case 2: {
                        Address2 selected = (Address2) actionPayload.payload;
                        // Choosing the Address2 the order already links to closes the screen
                        // without a request. Example: if current equals selected, finish2 runs and
                        // L is never called.
                        Address2 current = ((PassengerOrder) obj).linkedOrderId();
                        Address2 defaultAddress = Address2.DEFAULT;
                        if (Objects.equals(current, selected)) {
                            finish2();
                            return;
                        }
                        // Chain: L(selected) on the dialog factory, then TaggedCompletable with
                        // CouponResultHandler 1, error logging, onErrorComplete for errors
                        // matching ANY_ERROR, the lifecycle stage with CouponResultHandler 2, and
                        // FinallyCompletable with CouponAddingRunnable 0.
                        Single single = ((com.google.android.material.datepicker.i_2) this.component).L(selected);
                        CouponResultHandler consumer = new CouponResultHandler(this, 1);
                        single.getClass();
                        Completable completable = com.bumptech.glide.d_2.n(new TaggedCompletable(5, single, consumer));
                        ErrorReporter reporter = this.errorReporter;
                        // Throws NullPointerException before the chain is built if bindDetails has
                        // not set errorReporter.
                        Objects.requireNonNull(reporter);
                        // Logging is attached upstream of onErrorComplete, so a failure reaches
                        // the reporter through LoggingHandler 23 before that step turns it into
                        // completion.
                        Completable logged = completable.doOnError(new LoggingHandler(reporter, 23));
                        Predicate predicate = RxSchedulers.ANY_ERROR;
                        logged.getClass();
                        Completable completable2 = com.bumptech.glide.d_2.n(logged.onErrorComplete(predicate));
                        CouponResultHandler consumer2 = new CouponResultHandler(this, 2);
                        EmptyConsumer noOpConsumer = RxSchedulers.NO_OP_CONSUMER;
                        EmptyAction noOpAction = RxSchedulers.NO_OP_ACTION;
                        completable2.getClass();
                        // CouponResultHandler 2 takes LifecycleCompletable's first callback slot;
                        // the other three slots get no-op callbacks.
                        Completable completable3 = com.bumptech.glide.d_2.n(new LifecycleCompletable(completable2, consumer2, noOpConsumer, noOpAction, noOpAction));
                        CouponAddingRunnable runnable = new CouponAddingRunnable(this, 0);
                        completable3.getClass();
                        // Started at once; the resulting disposable joins the presenter's other
                        // subscriptions.
                        subscriptions.add(com.bumptech.glide.d_2.n(new FinallyCompletable(completable3, runnable, 0)).start());
                        return;
                    }
                    default:
                        return;
                }
            }
            default: {
                // Mode 1 reads type and payload from a TransactionsEvent. The payload is a
                // TransactionType for a filter change and a ChargeRecord for an item click.
                ActionPayload actionPayload = (TransactionsEvent) actionEvent;
                Enum type = actionPayload.type;
                Object value = actionPayload.payload;
                switch (((TransactionsAction) type).ordinal()) {
                    case 0:
                        finish2();
                        return;
                    case 1:
                        // Replaces the history subscription with one for the chosen type.
                        applyFilter((TransactionType) value);
                        return;
                    case 2: {
                        TransitionHost view = this.view;
                        ChargeRecord item = (ChargeRecord) value;
                        view.getClass();
                        // Opens a screen for the clicked record through ScreenFactory 19, with
                        // CustomerScreenNavigator 28 as the callback.
                        subscriptions.add(view.request(this, new ScreenFactory(19, view, item), new CustomerScreenNavigator(view, 28)).start());
                        return;
                    }
                    case 3: {
                        com.google.android.material.datepicker.i_2 source = (com.google.android.material.datepicker.i_2) this.source;
                        Address2 address2 = (Address2) obj;
                        TransactionRepository repository = ((TransactionsModule) source.b).repository;
                        repository.getClass();
                        // The repository task runs for this screen's Address2. TransactionListConsumer
                        // 1 sits in the first callback slot, and CompletionHandler 15 runs at the
                        // end.
                        TransactionTask task = new TransactionTask(repository, address2, 0);
                        Completable completable = com.bumptech.glide.d_2.n(new ActionCompletable(task, 0));
                        TransactionListConsumer consumer = new TransactionListConsumer(this, 1);
                        EmptyConsumer noOpConsumer = RxSchedulers.NO_OP_CONSUMER;
                        EmptyAction noOpAction = RxSchedulers.NO_OP_ACTION;
                        completable.getClass();
                        Completable completable2 = com.bumptech.glide.d_2.n(new LifecycleCompletable(completable, consumer, noOpConsumer, noOpAction, noOpAction));
                        CompletionHandler handler = new CompletionHandler(this, 15);
                        completable2.getClass();
                        subscriptions.add(com.bumptech.glide.d_2.n(new FinallyCompletable(completable2, handler, 0)).start());
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final void subscribeToEvents() {
        switch (this.mode) {
            case 0: {
                super.subscribeToEvents();
                // Mode 0 combines the dialog factory's M() stream with the session's order
                // updates; CouponResultHandler 0 receives each combined value.
                ActivityObservable observable = ((com.google.android.material.datepicker.i_2) this.component).M();
                DelegatingHandler sessionHandler = (DelegatingHandler) this.filters;
                PassengerOrder passengerOrder = (PassengerOrder) this.target;
                ActivityObservable orders = sessionHandler.updates();
                // With a PassengerOrder, updates first pass through OrderMatcher 2. With null, the
                // raw updates are used and no start value is given, so combineLatest emits nothing
                // until the session stream has emitted.
                if (passengerOrder != null) {
                    OrderMatcher matcher = new OrderMatcher(passengerOrder, 2);
                    orders.getClass();
                    orders = com.bumptech.glide.d_2.p(new MappedOperator(orders, matcher, 5));
                }
                // With an order, startWith gives combineLatest a starting order, so results can appear
                // before the session stream emits.
                ActivityObservable combined = ActivityObservable.combineLatest(observable, passengerOrder != null ? orders.startWith(passengerOrder) : orders, new ResultCombiner(26));
                CouponResultHandler consumer = new CouponResultHandler(this, 0);
                ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
                combined.getClass();
                CallbackObserver observer = new CallbackObserver(consumer, scheduler);
                combined.subscribe(observer);
                Disposable[] subscriptionArray = {observer};
                this.subscriptions.add(subscriptionArray);
                return;
            }
            default:
                super.subscribeToEvents();
                // Mode 1 starts with every transaction type shown.
                applyFilter(TransactionType.ANY);
                return;
        }
    }

    @Override
    public final void bindDetails(AppComponent2 appComponent2) {
        switch (building) {
            case 0: {
                // filters must be set before couponTransformer, because couponTransformer is read
                // from the handler's ProxyHolder target.
                this.rootPresenter = appComponent2.createHomeScreen();
                this.filters = appComponent2.delegatingHandler();
                this.couponTransformer = ((app.metadata.ProxyHolder) ((DelegatingHandler) this.filters).target).getState();
                this.errorReporter = reporting.ErrorReporterFactory.create(appcontext.AppContextHolder.context);
                // Mode 0's component is the dialog factory that subscribeToEvents reads M() from
                // and onAction calls L on.
                this.component = appComponent2.createDialogFactory();
                TransitionHost transitionHost = appComponent2.transitionModule.transitionHost();
                Checks.require(transitionHost);
                this.view = transitionHost;
                return;
            }
            default: {
                OrderRecord record = appComponent2.serviceComponent.getOrderRepository();
                Checks.require(record);
                // Mode 1 builds the history view with a back arrow, a title, filter and export
                // buttons wired to ViewClickListener 0 and 1, export style IndexedFormatter 23,
                // and the empty-list text.
                HistoryView selection = new HistoryView(record, 2);
                Route route = selection.texts();
                HistoryBinding binding = (HistoryBinding) selection.binding;
                binding.navigationButton.setContent(selection.icons.get("ARROW_LEFT"));
                binding.navigationButton.setDescription(selection.resources.strings().backText());
                binding.titleView.setContent(route.headerText());
                binding.filterButton.setOnClick(new ViewClickListener(selection, 0));
                ActionButton exportButton = binding.exportButton;
                exportButton.setOnClick(new ViewClickListener(selection, 1));
                exportButton.setStyle(new IndexedFormatter(23));
                binding.emptyView.setContent(route.emptyText());
                this.rootPresenter = selection;
                TransactionsModule transactionsModule = (TransactionsModule) appComponent2.services.transactionsProvider.get();
                Checks.require(transactionsModule);
                // The TransactionsModule is wrapped and kept in source; onAction and applyFilter
                // read its repository and fetch source back through b.
                this.source = new com.google.android.material.datepicker.i_2(transactionsModule, 24);
                TransitionHost transitionHost2 = appComponent2.transitionModule.transitionHost();
                Checks.require(transitionHost2);
                this.view = transitionHost2;
                return;
            }
        }
    }

    public void applyFilter(TransactionType transactionType) {
        ListHolder listHolder = new ListHolder((List) this.filters, transactionType);
        // The view first gets the full type list together with the chosen type, then the data
        // subscription is rebuilt.
        emitIntentWithData(TransactionsCommand.SET_FILTER, listHolder);
        // Cancels the previous history observer, so only the newest filter's results reach
        // TransactionListConsumer 0.
        SubscriptionUtils.cancel((CallbackObserver) this.component);
        com.google.android.material.datepicker.i_2 source = (com.google.android.material.datepicker.i_2) this.source;
        Address2 address2 = (Address2) this.target;
        FetchSource fetchSource = ((TransactionsModule) source.b).fetchSource;
        // Two observations of the same cache key: one goes through TransactionFilter 16 with this
        // address and the chosen type, the other with this address and ANY. combineLatest pairs
        // their latest results with PairCombiner 15. Example: choosing FINE pairs the FINE result
        // with the ANY result for this address.
        ActivityObservable observable = fetchSource.cache.observe(fetchSource.key);
        TransactionFilter filter = new TransactionFilter(16, address2, transactionType);
        observable.getClass();
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new MappedOperator(observable, filter, 3));
        FetchSource fetchSource2 = ((TransactionsModule) ((com.google.android.material.datepicker.i_2) this.source).b).fetchSource;
        ActivityObservable observable2 = fetchSource2.cache.observe(fetchSource2.key);
        TransactionFilter filterAny = new TransactionFilter(16, address2, TransactionType.ANY);
        observable2.getClass();
        ActivityObservable combined = ActivityObservable.combineLatest(filtered, com.bumptech.glide.d_2.p(new MappedOperator(observable2, filterAny, 3)), new PairCombiner(15));
        TransactionListConsumer consumer = new TransactionListConsumer(this, 0);
        ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
        combined.getClass();
        CallbackObserver observer = new CallbackObserver(consumer, scheduler);
        combined.subscribe(observer);
        // Kept in component rather than subscriptions, so the next applyFilter call and
        // onFinishInternal can cancel it.
        this.component = observer;
    }
}
