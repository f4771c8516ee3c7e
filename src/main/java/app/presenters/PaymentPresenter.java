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
import app.event.PickerAction;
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
    public TransitionHost view;
    public Object source;
    public Object component;
    public final int mode;
    public final Object target;
    public Object filters;
    /** Mode 0: takes the errors of a coupon request that fails; set in bindDetails. */
    public ErrorReporter errorReporter;

    public PaymentPresenter(ComponentHolder componentHolder, Address2 address2) {
        super(componentHolder);
        this.mode = 1;
        // This is the order of filter choices handed to ListHolder. ANY is the one onStart applies
        // first.
        this.filters = Arrays.asList(TransactionType.ANY, TransactionType.TOP_UP, TransactionType.PAYMENT, TransactionType.FINE);
        this.target = address2;
        argumentFactory = new ConfigTable(15);
    }

    @Override
    public void onFinishInternal() {
        switch (this.mode) {
            case 1:
                super.onFinishInternal();
                // The history observer lives outside the subscription group, so mode 1 must cancel
                // it here itself.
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
            default: {
                ActionPayload actionPayload = (TransactionsEvent) actionEvent;
                Enum type = actionPayload.type;
                Object value = actionPayload.payload;
                switch (((TransactionsAction) type).ordinal()) {
                    case 0:
                        finish2();
                        return;
                    case 1:
                        applyFilter((TransactionType) value);
                        return;
                    case 2: {
                        TransitionHost view = this.view;
                        ChargeRecord item = (ChargeRecord) value;
                        view.getClass();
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
            default:
                super.subscribeToEvents();
                // Each start re-applies ANY, replacing whatever filter was chosen before.
                applyFilter(TransactionType.ANY);
                return;
        }
    }

    @Override
    public final void bindDetails(AppComponent2 appComponent2) {
        switch (this.mode) {
            default: {
                OrderRecord record = appComponent2.serviceComponent.getOrderRepository();
                Checks.require(record);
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
                this.source = new com.google.android.material.datepicker.i_2(transactionsModule, 24);
                TransitionHost transitionHost2 = appComponent2.transitionModule.transitionHost();
                Checks.require(transitionHost2);
                this.view = transitionHost2;
                return;
            }
        }
    }

    /**
     * State is set first so the chosen filter shows at once. The previous observer is cancelled so
     * only one history subscription stays live. The new one is kept in component rather than the
     * group, and onStop or the next call cancels it.
     */
    public void applyFilter(TransactionType transactionType) {
        ListHolder listHolder = new ListHolder((List) this.filters, transactionType);
        emitIntentWithData(TransactionsCommand.SET_FILTER, listHolder);
        SubscriptionUtils.cancel((CallbackObserver) this.component);
        com.google.android.material.datepicker.i_2 source = (com.google.android.material.datepicker.i_2) this.source;
        Address2 address2 = (Address2) this.target;
        FetchSource fetchSource = ((TransactionsModule) source.b).fetchSource;
        ActivityObservable observable = fetchSource.cache.observe(fetchSource.key);
        TransactionFilter filter = new TransactionFilter(16, address2, transactionType);
        observable.getClass();
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new MappedOperator(observable, filter, 3));
        FetchSource fetchSource2 = ((TransactionsModule) ((com.google.android.material.datepicker.i_2) this.source).b).fetchSource;
        ActivityObservable observable2 = fetchSource2.cache.observe(fetchSource2.key);
        // Both streams read the same cache key. The second always uses ANY, so each emission pairs
        // the filtered list with the full list for the same address.
        TransactionFilter filterAny = new TransactionFilter(16, address2, TransactionType.ANY);
        observable2.getClass();
        // combineLatest emits only once both mapped streams have produced a value. After that, a
        // change in either one re-emits the pair.
        ActivityObservable combined = ActivityObservable.combineLatest(filtered, com.bumptech.glide.d_2.p(new MappedOperator(observable2, filterAny, 3)), new PairCombiner(15));
        TransactionListConsumer consumer = new TransactionListConsumer(this, 0);
        ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
        combined.getClass();
        CallbackObserver observer = new CallbackObserver(consumer, scheduler);
        combined.subscribe(observer);
        this.component = observer;
    }
}
