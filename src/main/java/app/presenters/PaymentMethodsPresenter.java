/*
 * Runs the payment-method picker on top of the add-card controller. setupViews takes the phone
 * resolver, environment, scheduler, cached state, card caches, wallet store and a server card
 * service from the component graph. subscribeToEvents then replays every cached card through
 * updateCardResult, follows later card updates, and loads the payment flags for the pending
 * methods into paymentSnapshot. When the screen finishes with both a selection and a snapshot, the
 * wallet store submits the card data with its flag entries, and the result goes to a callback
 * observer with a logging error consumer.
 */
package app.presenters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.action.HandlerErrorConsumer;
import app.callbacks.WalletRepository;
import app.callbacks.WalletStore;
import app.card.entry.AddCreditCardController;
import app.cards.CardRepository;
import app.dispatch8.GroupCache;
import app.change.ChangeInfo;
import app.component.ServiceComponent;
import app.di.AppComponent2;
import app.geo.GeoCallbackDispatcher;
import app.graph.AppComponentGraph;
import logging.Logger;
import payment.card.CardInfo;
import lookup.PaymentFlags;
import app.text2.PhoneNumberResolver;
import reactive.ActivityObservable;
import reactive.Clock;
import app.defaults.EmptyAction;
import app.errors.ErrorConsumer;
import app.rx.RxSchedulers;
import reactive.Single;
import x50.Disposable;
import observers.CallbackObserver;
import app.rx.observers.Subscription;
import app.misc.HitSettingsHandler;
import app.tasks.ComponentHolder;
import app.checks.Checks;

public final class PaymentMethodsPresenter extends AddCreditCardController {
  public static final int DEFAULT_MODE = 0;
  /**
   * Pending methods from the ChangeInfo, or null when there are none; passed to loadFlags as is.
   */
  public ArrayList pendingMethods;
  public WalletStore couponStore;
  /** The payment provider over the graph's reporter, and the reporter (the card screens' settings host). */
  public app.callbacks.PaymentProvider parentWalletStore;
  public app.callbacks.BaseHost cardSettings;
  /** The cached state of the card screens. */
  public app.state.FacebookState formatter;
  public HitSettingsHandler paymentMethods;
  /**
   * Latest flags from loadFlags, set by CheckoutConsumer kind 1; while it is null, finishing
   * submits nothing.
   */
  public PaymentFlags paymentSnapshot;
  /** The payment method picked on this screen; its result (EtaStateFunctions) and the submit on detach read it. */
  public CardInfo currentSelection;
  public final boolean showCoupons;

  @Override
  public final void setupViews() {
    AppComponent2 component = this.host.appComponent.tripRepository;
    AppComponentGraph appComponentGraph = component.appComponentGraph;
    this.parentWalletStore = appComponentGraph.createReportSender();
    this.cardSettings = appComponentGraph.createReporter();
    ServiceComponent serviceComponent = component.serviceComponent;
    PhoneNumberResolver database = serviceComponent.getSessionManager();
    // The session manager and task executor are required; the other sources are stored without
    // checks.
    Checks.checkProvided(database);
    this.phoneNumberResolver = database;
    this.environment = component.sessionBridge();
    Clock executor = serviceComponent.getTaskExecutor();
    Checks.checkProvided(executor);
    this.scheduler = executor;
    this.formatter = component.cachedFacebookState();
    this.paymentMethods = appComponentGraph.createTransportFactory();
    this.couponStore = this.host.appComponent.walletStore();
    // This build has no sandbox services: the environment is the production one.
    this.configProvider = () -> new config.AppConfigProvider.Environment(false);
    // The supplier reads the API client each time it is called, so the card service uses whichever
    // client is current then.
    this.cardRepository = new app.callbacks.ServerCardService(() -> this.host.hub.reconnector.apiClient);
  }

  public PaymentMethodsPresenter(ComponentHolder componentHolder, ChangeInfo changeInfo, boolean z) {
    this(componentHolder, (List) changeInfo.items, z);
    ArrayList arrayList = (ArrayList) changeInfo.pendingItems;
    this.pendingMethods = arrayList;
    // An empty pending list is turned into null, so loadFlags sees null for both a missing and an
    // empty list; a list of two methods stays as it is.
    this.pendingMethods = arrayList == null || arrayList.isEmpty() ? null : this.pendingMethods;
  }

  public PaymentMethodsPresenter(ComponentHolder componentHolder, List list, boolean z) {
    super(componentHolder, list);
    this.showCoupons = z;
  }

  @Override
  public final void subscribeToEvents() {
    super.subscribeToEvents();
    GroupCache groupCache = (GroupCache) this.paymentMethods.target;
    groupCache.getClass();
    // A HashSet merges both card maps, so a card present in both is updated once.
    HashSet hashSet = new HashSet(groupCache.primaryCards.values());
    hashSet.addAll(groupCache.secondaryCards.values());
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      updateCardResult((CardInfo) it.next());
    }
    GroupCache groupCache2 = (GroupCache) this.paymentMethods.target;
    // Primary and secondary update streams are merged, and each item goes to updateCardResult
    // through CheckoutConsumer kind 0.
    ActivityObservable merged = ActivityObservable.merge(groupCache2.primaryUpdates, groupCache2.secondaryUpdates);
    CheckoutConsumer checkoutConsumer = new CheckoutConsumer(this, 0);
    ErrorConsumer errorConsumer = RxSchedulers.errorHandler;
    EmptyAction completer = RxSchedulers.emptyAction;
    merged.getClass();
    Subscription subscription = new Subscription(checkoutConsumer, errorConsumer);
    merged.subscribe(subscription);
    // Both subscriptions are added together. Flag loading reports errors to the shared handler,
    // and on failure paymentSnapshot stays null.
    Disposable[] task2Arr = {subscription, this.couponStore.loadFlags(this.pendingMethods).subscribe(new CheckoutConsumer(this, 1), errorConsumer, completer)};
    subscriptions.addAll(task2Arr);
  }

  /** Closes the screen once every gateway accepted the card (AddCreditCardController.processCardResults). */
  public final void complete() {
    finish2();
  }

  @Override
  public final void onFinishInternal() {
    super.onFinishInternal();
    // Submitting needs a picked card and loaded flags; without either, finishing sends nothing.
    if (this.currentSelection != null && paymentSnapshot != null) {
      WalletStore walletStore = this.couponStore;
      app.callbacks.CardData buildCardData = buildCardData();
      // The entries come from the store's own flags field; paymentSnapshot only decides whether
      // the call happens.
      Single single = walletStore.submit(((PaymentFlags) walletStore.flags).entries.values(), buildCardData);
      GeoCallbackDispatcher geoCallbackDispatcher = new GeoCallbackDispatcher(6);
      Logger logger = log;
      Objects.requireNonNull(logger);
      HandlerErrorConsumer handlerErrorConsumer = new HandlerErrorConsumer(logger, 16);
      single.getClass();
      // The submit is subscribed directly and not added to subscriptions.
      single.subscribe(new CallbackObserver(1, geoCallbackDispatcher, handlerErrorConsumer));
    }
  }
}
