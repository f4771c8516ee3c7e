/*
 * Drives the wallet screen. bindDetails pulls repositories and helpers from the app component, and
 * subscribeToEvents, which reads paymentRepo, balanceRepo, locator, settingsSource and sometimes
 * walletStore, must run after it. subscribeToEvents turns payment-state updates, the selected
 * address, locator values, settings, balance, limits and card changes into UI work through
 * PaymentFlowHandler callbacks picked by number. onEvent maps each WalletAction ordinal to closing
 * the screen, opening another screen through walletInteractor, changing selectedAddress or
 * starting a payment. startPayment pushes a PaymentState through a fixed chain of handler steps
 * and keeps the resulting subscription in subscriptions.
 */
package app.presenters;

import com.google.android.gms.internal.measurement.e4_2;

import app.action.ActionEvent;
import app.tasks.Repository;
import app.analytics.Analytics;
import app.message.Money;
import app.balance.BalanceRepository;
import app.callbacks.PaymentFlowCoordinator;
import app.callbacks.WalletRepository;
import app.checks.Checks;
import f60.a_2;
import app.reactive.DisposableBag;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.SlideFadeFactory;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import x50.Disposable;
import app.action.HandlerErrorConsumer;
import app.event.EnumObjectEvent19;
import app.event.WalletAction;
import app.flowops.ChainedStep;
import app.flowops.FilteredStep;
import app.flowops.WrappedStream;
import app.di.AppComponent2;
import app.history.HistoryStepFunction;
import app.mappers.BalanceMapper;
import app.message.Address2;
import app.message.Currency2;
import app.misc.HitSettingsHandler;
import observers.CallbackObserver;
import app.optional.PresenceMapper;
import app.orderstate.OrderScreen;
import app.payment2.PaymentRequest;
import app.payment2.PaymentState;
import app.providers.ProviderModule;
import reactive.ActivityObservable;
import reactive.Observable;
import app.referrer.ReferrerHolder;
import app.dispatch8.ContentIndex;
import app.dispatch8.AssetLoader;
import app.dispatch8.LookupIndex;
import app.dispatch8.ChannelLoader;
import fw.SummaryLoader;
import app.settings.SettingsSource;
import operators.Transform;
import app.reactive.operators.MappedOperator;
import app.reactive.operators.PeekOperator;
import subjects.ValueSubject;
import app.sync.PreferenceStore;
import app.tasks.ComponentHolder;
import app.tracking.ScreenConstants;
import app.ui.model.GatewaySelection;
import app.ui.model.TariffCommand;
import app.ui.model.WalletSection;
import app.util3.MapEntry;
import app.viewmodel.RepositoryViewModel;
import app.wrapper.AddressHolder;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class WalletPresenter extends OrderScreen {

  /**
   * subscribeToEvents sends its negation as SET_BACK_AS_CROSS, so the back control is shown as a
   * cross unless hideBack is set.
   */
  public final boolean hideBack;
  /**
   * Starts as an empty Optional; action 2 replaces it. Its values feed the presence and details
   * streams and the first value of the transaction-history flow.
   */
  public final ValueSubject        selectedAddress = ValueSubject.withDefault(Optional.empty());
  public       Address2            initialSelection;
  /**
   * When non-null, subscribeToEvents clears the stored payment order, shows the processing dialog
   * with its amount and follows payment-state updates.
   */
  public final PaymentRequest      launchParams;

  public BalanceRepository      balanceRepo;
  public PaymentFlowCoordinator paymentRepo;
  public WalletRepository       cardRepo;
  /**
   * Passed as it stands to the payment-methods screen opened from section 0.
   */
  public List                   paymentMethods;
  public TransitionHost         walletInteractor;
  public SummaryLoader      sessionRepository;
  public AddressHolder          walletStore;
  public HitSettingsHandler     locator;
  public HitSettingsHandler     selectedPlaceTextObservable;
  public HitSettingsHandler     snapToRouteSwitch;
  public HitSettingsHandler     seatsText;
  public ReferrerHolder         orderMapper;
  /**
   * startPayment sets it to null first. Actions 5 and 7 write into it and so need it non-null when
   * they arrive.
   */
  public PaymentState           pendingPayment;
  /**
   * Handed to GatewaySelection with false when action 6 requests a merchant.
   */
  public Collection             merchants;
  public SettingsSource         settingsSource;

  public WalletPresenter(final ComponentHolder dependencies,
                         final boolean hideBack,
                         final Address2 initialSelection,
                         final PaymentRequest launchParams) {
    super(dependencies);

    this.hideBack = hideBack;
    this.initialSelection = initialSelection;
    this.launchParams = launchParams;

    argumentFactory = new EventBiFactory(17);
  }

  @Override
  public final void subscribeToEvents() {
    final EmptyAction callbackScheduler = RxSchedulers.EMPTY_ACTION;

    super.subscribeToEvents();

    final Boolean showCross = !hideBack;
    emitIntentWithData(TariffCommand.SET_BACK_AS_CROSS, showCross);

    final DisposableBag callbackTask = subscriptions;

    final PaymentRequest request = launchParams;
    if (null != request) {
      // Forget the order of any earlier payment attempt.
      final PreferenceStore session = walletStore.address;
      session.remove("PAYMENT_ORDER_ID");
      session.remove("PAYMENT_ORDER_KEY");

      emitIntentWithData(TariffCommand.SHOW_PAYMENT_PROCESSING_DIALOG, request.amount);

      final ValueSubject paymentUpdates = paymentRepo.store.state.updates;
      // Payment-state updates are filtered by DispatchFunctions(24), then passed through two peek
      // stages: the first gives PaymentFlowHandler 7 the first callback slot, the second gives
      // handler 8 the second slot, and the other slots get no-op callbacks.
      final ActivityObservable filteredUpdates = com.bumptech.glide.d_2.p(new Transform(paymentUpdates, new DispatchFunctions(24), 5));
      final ActivityObservable withResult = com.bumptech.glide.d_2.p(new PeekOperator(filteredUpdates, new PaymentFlowHandler(this, 7), RxSchedulers.EMPTY_CONSUMER, callbackScheduler));
      // The started chain is kept in subscriptions.
      callbackTask.add(com.bumptech.glide.d_2.p(new PeekOperator(withResult, RxSchedulers.EMPTY_CONSUMER, new PaymentFlowHandler(this, 8), callbackScheduler)).start());
    }

    final ActivityObservable selection = this.selectedAddress;
    // One input is whether an address is selected; another, from handler 13 via flatMapBounded
    // with Integer.MAX_VALUE, places no limit on how many inner streams run at once.
    final ActivityObservable presence = com.bumptech.glide.d_2.p(new MappedOperator(selection, new PresenceMapper(2), 3));
    final ActivityObservable selectionDetails = selection.flatMapBounded(new PaymentFlowHandler(this, 13), Integer.MAX_VALUE);
    final ActivityObservable locatorValues = com.bumptech.glide.d_2.p(new MappedOperator(locator.observe(), new CollapseListener(25), 3));
    // Handler 10 combines presence, selection details, mapped locator values and settings; handler
    // 11 receives each combined value.
    final ActivityObservable combined = ActivityObservable.combineFour(presence, selectionDetails, locatorValues, settingsSource.settings(), new PaymentFlowHandler(this, 10));
    final CallbackObserver subscriber = new CallbackObserver(new PaymentFlowHandler(this, 11), RxSchedulers.ERROR_CONSUMER);
    combined.subscribe(subscriber);

    final ActivityObservable paymentChanges = paymentRepo.store.changes();
    final ActivityObservable balance = com.bumptech.glide.d_2.p(new MappedOperator(balanceRepo.observeBalance(), new BalanceMapper(22), 3));
    final ActivityObservable limits = com.bumptech.glide.d_2.p(new MappedOperator(balanceRepo.observeLimits(), new BalanceMapper(21), 3));
    // Payment-store changes, the mapped balance and the mapped limits are merged by
    // DispatchFunctions(26) for handler 12.
    final ActivityObservable balanceObservable = ActivityObservable.combineThree(paymentChanges, balance, limits, (app.functions.TriFunction) new DispatchFunctions(26));
    final CallbackObserver balanceObserver = new CallbackObserver(new PaymentFlowHandler(this, 12), RxSchedulers.ERROR_CONSUMER);
    balanceObservable.subscribe(balanceObserver);

    // deduplicate lets handler 6 see only values that differ from the one before, after mapping by
    // DispatchFunctions(27).
    final ActivityObservable cardObservable = com.bumptech.glide.d_2.p(new Transform(paymentRepo.store.changes(), new DispatchFunctions(27), 5)).deduplicate();
    final CallbackObserver cardObserver = new CallbackObserver(new PaymentFlowHandler(this, 6), RxSchedulers.ERROR_CONSUMER);
    cardObservable.subscribe(cardObserver);

    // The three observers are added together, after their subscribe calls.
    callbackTask.add(subscriber, balanceObserver, cardObserver);
  }

  @Override
  public final void bindDetails(final AppComponent2 details) {
    // Every dependency taken here goes through Checks.checkPresent before it is stored or
    // wrapped, so a missing one stops binding at that point.
    final Repository repository = details.serviceComponent.getRepository();
    Checks.checkPresent(repository);
    // The root presenter is a selection screen model built from createActor().
    this.rootPresenter = new app.checkout.list.SelectionScreenModel(createActor());

    this.sessionRepository = details.createSessionRepository();

    final ProviderModule store = details.store;
    this.locator = store.createTransportFactory();

    final ContentIndex headers = (ContentIndex) store.headerProvider.get();
    Checks.checkPresent(headers);
    // Each of the three HitSettingsHandler fields wraps a different provider taken from the store.
    this.selectedPlaceTextObservable = new HitSettingsHandler(headers);

    final ChannelLoader sessionCache = (ChannelLoader) store.sessionCache.get();
    Checks.checkPresent(sessionCache);
    this.snapToRouteSwitch = new HitSettingsHandler(sessionCache);

    final AssetLoader polls = (AssetLoader) store.pollProvider.get();
    Checks.checkPresent(polls);
    this.seatsText = new HitSettingsHandler(polls);

    final LookupIndex retries = (LookupIndex) store.retryProvider.get();
    Checks.checkPresent(retries);
    this.orderMapper = new ReferrerHolder(retries, 24);

    this.paymentRepo = details.paymentFlowCoordinator();
    this.cardRepo = details.walletRepository();
    this.balanceRepo = details.createSettingsStore();
    this.settingsSource = details.createTipsSettings();

    final TransitionHost transitionHost = details.registry.transitionHost();
    Checks.checkPresent(transitionHost);
    this.walletInteractor = transitionHost;

    final PreferenceStore userProfile = details.serviceComponent.getPreferenceManager();
    Checks.checkPresent(userProfile);
    this.walletStore = new AddressHolder(userProfile);
  }

  /**
   * Each call builds a new chain from the given state and adds one more subscription to
   * subscriptions.
   */
  public final void startPayment(final PaymentState state) {
    this.pendingPayment = null;

    Observable stream = Observable.of(state);
    // Twelve handler steps run in this fixed order: 9, 17, 18, 19, 20, 1, 2, 3, 4, 5, 14, 15;
    // reordering them changes what each step receives.
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 9), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 17), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 18), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 19), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 20), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 1), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 2), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 3), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 4), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 5), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 14), 0));
    stream = com.bumptech.glide.d_2.o(new ChainedStep(stream, new PaymentFlowHandler(this, 15), 0));

    // Errors from any step go to HandlerErrorConsumer(log, 26).
    final Observable withErrors = stream.onError(new HandlerErrorConsumer(log, 26));

    final Disposable[] callbackTask = {
        com.bumptech.glide.d_2.o(new FilteredStep(withErrors, RxSchedulers.ALWAYS_TRUE, 1))
            .subscribe(new PaymentFlowHandler(this, 16), RxSchedulers.ERROR_CONSUMER, RxSchedulers.EMPTY_ACTION)
    };

    subscriptions.add(callbackTask);
  }

  @Override
  public final void onEvent(final ActionEvent actionEvent) {
    final action.ActionPayload event = (action.ActionPayload) actionEvent;

    final Enum action = event.action;

    final Object a5_2 = event.payload;

    final int ordinal = ((WalletAction) action).ordinal();

    final ValueSubject selection = this.selectedAddress;

    final DisposableBag callbackTask = subscriptions;

    switch (ordinal) {
      case 0: {
        finish2();

        return;
      }

      case 1: {
        final TransitionHost walletEvents = this.walletInteractor;

        // The opened screen's subscription is started at once and kept in subscriptions.
        callbackTask.add(new app.routing.Router((navigation.ObservableFactory) walletEvents.factory, walletEvents.navigator).request(this, new TransitionFactory(walletEvents, 12), new ActivityNavigationConsumer(walletEvents, 27)).start());

        return;
      }

      case 2: {
        // An empty Optional leaves the selection empty; a present value must be an Address2 or the
        // cast throws.
        selection.onNext(Optional.ofNullable((Address2) ((Optional) a5_2).orElse(null)));

        return;
      }

      case 3: {
        final int screenCode = ScreenConstants.code;

        Analytics.logEvent("Wallet_CreateNew");

        // A new payment begins from a blank PaymentState.
        this.startPayment(new PaymentState());

        return;
      }

      case 4: {
        final MapEntry pair = (MapEntry) a5_2;

        final PaymentState f4_3 = new PaymentState();
        // The merchant comes from the pair's key.
        f4_3.merchant = (Address2) pair.key;
        // The wallet comes from the pair's first element and the currency from its second.
        f4_3.method = e4_2.g((Currency2) pair.value);

        this.startPayment(f4_3);
        return;
      }

      case 5: {
        final PaymentState f4_4 = this.pendingPayment;
        // The chosen provider is written into the pending state, and the whole chain runs again
        // from its first step.
        f4_4.provider = (Address2) a5_2;

        this.startPayment(f4_4);
        return;
      }

      case 6: {
        final GatewaySelection model = new GatewaySelection(merchants, false);

        emitIntentWithData(TariffCommand.REQUEST_MERCHANT, model);

        return;
      }

      case 7: {
        final PaymentState f4_4 = this.pendingPayment;
        // Same rule as action 5: the picked currency is written into pendingPayment and the whole chain runs
        // again.
        f4_4.method = (Currency2) a5_2;

        this.startPayment(f4_4);
        return;
      }

      case 8: {
        final int section = ((WalletSection) a5_2).ordinal();

        // Section ordinal 0 opens payment methods, 1 the default tip screen and 3 the transaction
        // history; ordinal 2 and any other do nothing.
        if (section != 0) {
          if (section != 1) {
            if (section != 3) {
              break;
            }

            final int screenCode = ScreenConstants.code;

            Analytics.logEvent("Wallet_TransactionsHistory");

            // Only the first value of selectedAddress is used, mapped by HistoryStepFunction(2).
            final Observable firstSelection = selection.firstValue();
            final Observable historyStep = com.bumptech.glide.d_2.o(new ChainedStep(firstSelection, new HistoryStepFunction(2), 0));
            final Observable setupTask;
            if (historyStep != null) {
              setupTask = com.bumptech.glide.d_2.o(historyStep);
            } else {
              Objects.requireNonNull(historyStep, "source is null");
              setupTask = com.bumptech.glide.d_2.o(new WrappedStream(historyStep, 1));
            }

            // PaymentFlowHandler 0 receives the result; the started subscription is kept in
            // subscriptions.
            callbackTask.add(com.bumptech.glide.d_2.n(new a_2(5, setupTask, new PaymentFlowHandler(this, 0))).start());
            return;
          }

          final int screenCode = ScreenConstants.code;

          Analytics.logEvent("Wallet_DefaultTip");

          final TransitionHost walletEvents = this.walletInteractor;

          callbackTask.add(new app.routing.Router((navigation.ObservableFactory) walletEvents.factory, walletEvents.navigator).request(this, new TransitionFactory(walletEvents, 13), new CustomerScreenNavigator(walletEvents, 1)).start());
          return;
        }

        final int screenCode = ScreenConstants.code;

        Analytics.logEvent("Wallet_PaymentMethods");

        final TransitionHost walletEvents = this.walletInteractor;

        final List methods = paymentMethods;

        callbackTask.add(new app.routing.Router((navigation.ObservableFactory) walletEvents.factory, walletEvents.navigator).request(this, new SlideFadeFactory(walletEvents, methods, 6), new CustomerScreenNavigator(walletEvents, 8)).start());
        return;
      }

      case 9: {
        // Closes the processing dialog that subscribeToEvents opens when launchParams is set.
        emitIntent(TariffCommand.HIDE_PAYMENT_PROCESSING_DIALOG);

        return;
      }

      default:
        break;
    }
  }

}
