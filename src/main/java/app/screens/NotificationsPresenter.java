/*
 * Presents either one notification or the list of saved cards, depending on which constructor is
 * used. Each constructor records its variant in the static building field while its super call's
 * argument is evaluated, so setupViews and createController switch on building, while
 * subscribeToEvents and onAction switch on the final variant field. setupViews fills the three
 * shared Object fields with variant-specific dependencies, and createController returns or builds
 * the FlowScreen. subscribeToEvents starts the streams and first emissions, and onAction maps each
 * event type's ordinal to a step.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.action.HandlerErrorConsumer;
import app.analytics.Analytics;
import app.api.NotificationAction;
import app.api.NotificationActionType;
import app.api.OperationResult;
import app.card.CardProgressRunnable;
import app.card.CardStateConsumer;
import app.cards.CardsInteractor;
import app.callbacks.ErrorLogConsumer;
import app.cardsui.CardsBinding;
import app.component.ServiceComponent;
import app.controller.ActivityBaseController;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.holders.ObjectTriple;
import app.demo.DemoScreen;
import app.events.CardListEvent;
import app.events.CardListEventType;
import app.events.NotificationEvent;
import app.events.NotificationEventType;
import app.functions.ResultFunction;
import app.graph.AppComponentGraph;
import app.hints.DemoHintManager;
import navigation.ObservableFactory;
import app.function.CaseFunction;
import app.local.DaoAction;
import app.local.NotificationDao;
import app.context.OrderContext;
import logging.Logger2;
import app.mapping.CardMapper;
import app.message.Address2;
import app.model.NotificationItem;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.SlideFadeFactory;
import app.dispatch9.TransitionHost;
import app.order.DispatchRunnable;
import app.phone.CardListCommand;
import app.phone.NotificationCommand;
import app.prefs.PreferenceCache;
import app.referrer.ReferrerHolder;
import app.messages.HandlerRegistry;
import app.cards.CardsRepository;
import app.dispatch8.SourceBinder;
import session.MeasurementSession;
import app.sync.PreferenceStore;
import app.sync.SaveCoordinator;
import dispatch.DispatchingSupplier;
import app.sync.PreferenceSync;
import app.toolbar.IconButton;
import app.core3.FlowScreen;
import app.core3.MultiplexedCallback;
import app.util3.CollectionUtils;
import app.widgets.CallbackDispatcher;

public final class NotificationsPresenter extends ActivityBaseController {
    // Variant 0 shows a single notification, variant 1 shows the card list;
    // the three dependency fields hold different objects for each variant.
    public Object screenOrInteractor;
    public Object sourceOrHints;
    public Object linksOrNavigator;
    public final int variant;
    /**
     * Holds the NotificationItem for variant 0 and the given List for variant 1.
     * ExpectedItemFilter casts it to NotificationItem, so that filter is used only with variant 0.
     */
    public final Object input;
    /** The variant being built: setupViews and createController run inside Controller's constructor, before variant is set. */
    private static int building;

    /**
     * Returns holder unchanged and only records variant in building. As the argument of super(...)
     * it is evaluated before the superclass constructor starts, which is how setupViews and
     * createController learn the variant.
     */
    private static app.tasks.ComponentHolder building(app.tasks.ComponentHolder holder, int variant) {
        building = variant;
        return holder;
    }

    /**
     * Single-notification constructor: building becomes 0, then the item is stored and
     * SHOW_BACK_AS_CROSS is emitted with the flag z.
     */
    public NotificationsPresenter(app.tasks.ComponentHolder demoHintManager, NotificationItem notificationItem, boolean z) {
        super(building(demoHintManager, 0));
        this.variant = 0;
        this.argumentFactory = new EventFactory(6);
        this.input = notificationItem;
        emitIntentWithData(NotificationCommand.SHOW_BACK_AS_CROSS, Boolean.valueOf(z));
    }

    @Override
    public final void subscribeToEvents() {
        // Each branch calls super.subscribeToEvents first, and every subscription made here is
        // added to subscriptions.
        int i = this.variant;
        Object input = this.input;
        a60.d_2 disposables = this.subscriptions;
        switch (i) {
            case 0:
                {
                    super.subscribeToEvents();
                    NotificationItem notificationItem = (NotificationItem) input;
                    emitIntentWithData(NotificationCommand.SHOW_NOTIFICATION, notificationItem);
                    // Only an unread item is marked: a READ NotificationAction goes to the store's
                    // service and a DaoAction with code 1 runs on the local DAO for the same id.
                    // An item that is already read skips both, so read == true sends nothing.
                    if (!notificationItem.read) {
                        ReferrerHolder referrerHolder = (ReferrerHolder) this.sourceOrHints;
                        Address2 address2 = notificationItem.id;
                        SourceBinder sourceBinder = (SourceBinder) referrerHolder.value;
                        HandlerRegistry notificationService = sourceBinder.store.service;
                        NotificationAction notificationAction = new NotificationAction(address2, NotificationActionType.READ);
                        notificationService.getClass();
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(27, notificationService, notificationAction);
                        reactive.Completable remoteCompletable = com.bumptech.glide.d_2.n(new completables.ActionCompletable(dispatchRunnable, 2));
                        NotificationDao notificationDao = sourceBinder.dao;
                        notificationDao.getClass();
                        DaoAction daoAction = new DaoAction(notificationDao, address2, 1);
                        disposables.c(remoteCompletable.c(com.bumptech.glide.d_2.n(new completables.ActionCompletable(daoAction, 2))).k());
                    }
                    // Watches removed notifications. One ExpectedItemFilter is the stream step's
                    // id test and a second is the observer's consumer, whose accept calls finish2,
                    // so the screen closes once its own notification is removed.
                    app.streams.Stream2 removedUpdates = ((SourceBinder) ((ReferrerHolder) this.sourceOrHints).value).store.removedUpdates;
                    ExpectedItemFilter expectedItemFilter = new ExpectedItemFilter(this);
                    removedUpdates.getClass();
                    w50.l filtered = com.bumptech.glide.d_2.p(new j60.d_2(removedUpdates, expectedItemFilter, 5));
                    ExpectedItemFilter closingConsumer = new ExpectedItemFilter(this);
                    app.errors.ErrorConsumer onError = b60.f_2.e;
                    filtered.getClass();
                    observers.CallbackObserver observer = new observers.CallbackObserver(closingConsumer, onError);
                    filtered.c(observer);
                    disposables.c(observer);
                    return;
                }
            default:
                {
                    super.subscribeToEvents();
                    // Card updates come from the repository cache's update stream, given the
                    // current cards() as an extra Collection, and each value goes to
                    // CardStateConsumer code 1.
                    CardsRepository cardsRepository = (CardsRepository) ((CardsInteractor) this.screenOrInteractor).repository;
                    w50.l cardUpdates = cardsRepository.cache.updates.A(new Collection[]{cardsRepository.cards()});
                    CardStateConsumer cardStateConsumer = new CardStateConsumer(this, 1);
                    app.errors.ErrorConsumer onError = b60.f_2.e;
                    cardUpdates.getClass();
                    observers.CallbackObserver observer = new observers.CallbackObserver(cardStateConsumer, onError);
                    cardUpdates.c(observer);
                    disposables.c(observer);
                    // ALLOW_ADD_CARD is true when the constructor's list has entries, so two
                    // entries give true and an empty list gives false. It is based on input, not
                    // on the repository cards.
                    Boolean hasCards = !((List) input).isEmpty();
                    emitIntentWithData(CardListCommand.ALLOW_ADD_CARD, hasCards);
                    // After subscribing, the current repository cards are shown once straight
                    // away.
                    showCards(((CardsRepository) ((CardsInteractor) this.screenOrInteractor).repository).cards());
                    return;
                }
        }
    }

    /**
     * Maps the cards to display items, emits them as SHOW_CARDS and asks the DemoHintManager for a
     * CARDS hint. sourceOrHints must hold that manager, so this is for variant 1 only.
     */
    public void showCards(Collection collection) {
        // CaseFunction (code 7) converts each card into the new list, which is the same list
        // passed to showHint.
        ArrayList list = CollectionUtils.mapToList(collection, new CaseFunction(this, 7));
        emitIntentWithData(CardListCommand.SHOW_CARDS, list);
        reactive.Completable hint = ((DemoHintManager) this.sourceOrHints).showHint(list, DemoScreen.CARDS);
        // A null hint means no subscription is made. Otherwise CardProgressRunnable (code 2) and a
        // HandlerErrorConsumer writing to log are given to the observer, which is kept in
        // subscriptions.
        if (hint != null) {
            CardProgressRunnable cardProgressRunnable = new CardProgressRunnable(this, 2);
            Logger2 logger2 = log;
            Objects.requireNonNull(logger2);
            HandlerErrorConsumer handlerErrorConsumer = new HandlerErrorConsumer(logger2, 13);
            observers.CallbackObserver observer = new observers.CallbackObserver(0, handlerErrorConsumer, cardProgressRunnable);
            hint.l(observer);
            x50.Disposable[] disposableArray = {observer};
            subscriptions.c(disposableArray);
        }
    }

    @Override
    public final void onAction(ActionEvent actionEvent) {
        int i = this.variant;
        a60.d_2 disposables = this.subscriptions;
        Object input = this.input;
        switch (i) {
            case 0:
                {
                    // Ordinal 0 closes the screen, 1 opens the notification's link, and any other
                    // ordinal does nothing.
                    int ordinal = ((NotificationEventType) ((NotificationEvent) actionEvent).type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            Analytics.logEvent("Notification_LinkClick");
                            // The link from the NotificationItem is resolved through the
                            // ObjectTriple that setupViews built (DispatchingSupplier code 17),
                            // and the Single's value goes to MultiplexedCallback code 24 together
                            // with the same link.
                            String link = ((NotificationItem) input).link;
                            ObjectTriple annotationArgsVisitor = (ObjectTriple) this.linksOrNavigator;
                            annotationArgsVisitor.getClass();
                            DispatchingSupplier dispatchingSupplier = new DispatchingSupplier(17, annotationArgsVisitor, link);
                            reactive.Single single = com.bumptech.glide.d_2.q(new k60.d_2(dispatchingSupplier, 0));
                            MultiplexedCallback multiplexedCallback = new MultiplexedCallback(24, this, link);
                            app.errors.ErrorConsumer onError = b60.f_2.e;
                            single.getClass();
                            observers.CallbackObserver observer = new observers.CallbackObserver(1, multiplexedCallback, onError);
                            single.i(observer);
                            disposables.c(observer);
                        }
                    } else {
                        finish2();
                    }
                    return;
                }
            default:
                {
                    functions.Action emptyAction = b60.f_2.c;
                    List list = (List) input;
                    app.errors.ErrorConsumer onError = b60.f_2.e;
                    ActionPayload actionPayload = (CardListEvent) actionEvent;
                    Enum type = actionPayload.type;
                    Object payload = actionPayload.payload;
                    // Card-list ordinals: 0 closes the screen, 1 stores the
                    // DEMO_SWIPE_FOR_CARDS_LIST preference, 2 launches a screen with the input
                    // list, 3 removes the card whose id is the payload, and 4 processes the cards
                    // found for the payload id. Any other ordinal does nothing.
                    int ordinal = ((CardListEventType) type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal == 4) {
                                        // The payload is a card id string. The cards found for it
                                        // pass through CardMapper (code 26), ResultFunction (code
                                        // 29) and ErrorLogConsumer, which logs through the
                                        // interactor's logger rather than this presenter's. They
                                        // then reach MultiplexedCallback (code 29) with the id and
                                        // CardProgressRunnable (code 1), and CardStateConsumer
                                        // (code 3) receives the outcome.
                                        String cardId = (String) payload;
                                        CardsInteractor cardsInteractor = (CardsInteractor) this.screenOrInteractor;
                                        CardsRepository cardsRepository = (CardsRepository) cardsInteractor.repository;
                                        w50.l cards = w50.l.t(cardsRepository.findCards(cardId));
                                        CardMapper cardMapper = new CardMapper(cardsRepository, 26);
                                        cards.getClass();
                                        reactive.Single collected = com.bumptech.glide.d_2.p(new j60.h0_2(cards, cardMapper, 2)).G();
                                        ResultFunction resultFunction = new ResultFunction(29);
                                        collected.getClass();
                                        reactive.Single mapped = com.bumptech.glide.d_2.q(new singles.SingleMapper(collected, resultFunction, 1));
                                        Logger2 interactorLogger = (Logger2) cardsInteractor.logger;
                                        Objects.requireNonNull(interactorLogger);
                                        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(interactorLogger, 2);
                                        mapped.getClass();
                                        reactive.Single logged = com.bumptech.glide.d_2.q(new k60.e_2(mapped, errorLogConsumer, 1)).h(OperationResult.ERROR);
                                        MultiplexedCallback multiplexedCallback = new MultiplexedCallback(29, this, cardId);
                                        logged.getClass();
                                        reactive.Single withCallback = com.bumptech.glide.d_2.q(new k60.e_2(logged, multiplexedCallback, 2));
                                        CardProgressRunnable cardProgressRunnable = new CardProgressRunnable(this, 1);
                                        withCallback.getClass();
                                        reactive.Single withFinally = com.bumptech.glide.d_2.q(new k60.g_2(withCallback, cardProgressRunnable, 1));
                                        CardStateConsumer cardStateConsumer = new CardStateConsumer(this, 3);
                                        withFinally.getClass();
                                        observers.CallbackObserver observer = new observers.CallbackObserver(1, cardStateConsumer, onError);
                                        withFinally.i(observer);
                                        disposables.c(observer);
                                    }
                                } else {
                                    // Removal wraps removeCard in two CompletablePeek layers. The
                                    // inner one puts CardStateConsumer (code 2) in its first
                                    // consumer slot and the outer one puts CardProgressRunnable
                                    // (code 0) in its last action slot; every other slot holds the
                                    // shared empty consumer or action.
                                    String cardId = (String) payload;
                                    reactive.Completable removal = ((CardsInteractor) this.screenOrInteractor).removeCard(cardId, list);
                                    CardStateConsumer cardStateConsumer = new CardStateConsumer(this, 2);
                                    app.consumers.EmptyConsumer emptyConsumer = b60.f_2.d;
                                    removal.getClass();
                                    reactive.Completable withSubscribe = com.bumptech.glide.d_2.n(new app.rx.completable.CompletablePeek(removal, cardStateConsumer, emptyConsumer, emptyAction, emptyAction));
                                    CardProgressRunnable cardProgressRunnable = new CardProgressRunnable(this, 0);
                                    withSubscribe.getClass();
                                    disposables.c(com.bumptech.glide.d_2.n(new app.rx.completable.CompletablePeek(withSubscribe, emptyConsumer, emptyConsumer, emptyAction, cardProgressRunnable)).k());
                                }
                            } else {
                                // Launches through transitionHost's factory with a
                                // SlideFadeFactory over the input list (code 8) and a
                                // CustomerScreenNavigator (code 24); each result goes to
                                // CardStateConsumer code 0.
                                TransitionHost transitionHost = (TransitionHost) this.linksOrNavigator;
                                transitionHost.getClass();
                                SlideFadeFactory navigatorSupplier = new SlideFadeFactory(transitionHost, list, 8);
                                CustomerScreenNavigator customerScreenNavigator = new CustomerScreenNavigator(transitionHost, 24);
                                disposables.c(((ObservableFactory) transitionHost.factory).launch(this, navigatorSupplier, customerScreenNavigator).o(new CardStateConsumer(this, 0), onError, emptyAction));
                            }
                        } else {
                            // Writes the string true under DEMO_SWIPE_FOR_CARDS_LIST straight into
                            // the preference backend. Only when a subject is registered for that
                            // key is the same value pushed to it, wrapped in Optional; without one
                            // the write still happens.
                            PreferenceStore preferenceStore = (PreferenceStore) ((DemoHintManager) this.sourceOrHints).preferences;
                            preferenceStore.getClass();
                            String value = String.valueOf(true);
                            app.prefs.Preferences preferenceBackend = preferenceStore.preferences;
                            preferenceBackend.prefs.putString("DEMO_SWIPE_FOR_CARDS_LIST", value);
                            app.functions.Observer subject = (app.streams.Stream2) preferenceBackend.subjects.get("DEMO_SWIPE_FOR_CARDS_LIST");
                            if (subject != null) {
                                subject.onNext(Optional.ofNullable(value));
                            }
                        }
                    } else {
                        finish2();
                    }
                    return;
                }
        }
    }

    @Override
    public final MeasurementSession createController() {
        // Case 0 returns the FlowScreen that setupViews stored in screenOrInteractor, so for
        // variant 0 setupViews must have run first. Any other value builds a fresh card-list
        // FlowScreen here.
        switch (building) {
            case 0:
                return (FlowScreen) this.screenOrInteractor;
            default:
                {
                    FlowScreen flowScreen = new FlowScreen(createActor(), 15);
                    CardsBinding binding = (CardsBinding) flowScreen.binding;
                    binding.backButton.setContent(flowScreen.resources.get("ARROW_LEFT"));
                    IconButton backButton = binding.backButton;
                    OrderContext localization = flowScreen.localization;
                    backButton.setDescription(localization.strings().backDescription());
                    binding.titleView.setContent(localization.strings().title());
                    binding.subtitleView.setContent(localization.strings().subtitle());
                    binding.actionView.setOnClick(new CallbackDispatcher(flowScreen, 3));
                    // hintTitle and hintBody are joined with a newline before styling, so A and B
                    // become A, a line break, then B.
                    binding.hintView.setContent(CollectionUtils.toStyledText(localization.strings().hintTitle() + "\n" + localization.strings().hintBody()));
                    return flowScreen;
                }
        }
    }

    @Override
    public final void setupViews() {
        // Fills the three shared fields for the variant in building; subscribeToEvents, showCards
        // and onAction cast them back to these exact types.
        switch (building) {
            case 0:
                {
                    AppComponentGraph graph = host.appComponent.orderStateStore;
                    OrderRecord orderRecord = graph.moduleConfig.getOrderRepository();
                    ob.a_2.g(orderRecord);
                    this.screenOrInteractor = new FlowScreen(orderRecord, 9);
                    SourceBinder sourceBinder = (SourceBinder) graph.schedulerSource.get();
                    // ReferrerHolder (code 23) wraps the SourceBinder that the READ marking and
                    // removal watch in subscribeToEvents read.
                    this.sourceOrHints = new ReferrerHolder(sourceBinder, 23);
                    SaveCoordinator saveCoordinator = (SaveCoordinator) graph.pollingProvider.get();
                    String baseUrl = (String) graph.baseUrlProvider.get();
                    // ObjectTriple holds the SaveCoordinator and base URL, and gets a
                    // PreferenceSync over the preference store; onAction uses it to resolve
                    // notification links.
                    ObjectTriple annotationArgsVisitor = new ObjectTriple(saveCoordinator, baseUrl);
                    PreferenceStore preferenceStore = graph.moduleConfig.getPreferenceManager();
                    ob.a_2.g(preferenceStore);
                    annotationArgsVisitor.sync = new PreferenceSync(preferenceStore);
                    SourceBinder extraSourceBinder = (SourceBinder) graph.schedulerSource.get();
                    this.linksOrNavigator = annotationArgsVisitor;
                    return;
                }
            default:
                {
                    AppComponentGraph graph = host.appComponent.orderStateStore;
                    // Variant 1 takes the cards interactor from the trip repository's store
                    // component and builds a DemoHintManager over the preference store and task
                    // executor.
                    this.screenOrInteractor = host.appComponent.tripRepository.storeComponent.cardsInteractor();
                    ServiceComponent serviceComponent = graph.moduleConfig;
                    PreferenceStore preferenceStore = serviceComponent.getPreferenceManager();
                    ob.a_2.g(preferenceStore);
                    reactive.Clock scheduler = serviceComponent.getTaskExecutor();
                    ob.a_2.g(scheduler);
                    this.sourceOrHints = new DemoHintManager(preferenceStore, scheduler);
                    this.linksOrNavigator = ((wiring.Wiring) graph.dataStore).navigator();
                    return;
                }
        }
    }

    /**
     * Card-list constructor: building becomes 1, and unlike variant 0 it emits nothing while
     * constructing.
     */
    public NotificationsPresenter(app.tasks.ComponentHolder demoHintManager, List list) {
        super(building(demoHintManager, 1));
        this.variant = 1;
        this.input = list;
        this.argumentFactory = new EventFactory(23);
    }
}
