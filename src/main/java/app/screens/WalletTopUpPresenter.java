/*
 * Runs a wallet top-up screen. setupViews resolves the wallet API, use case, payment gateway, URL
 * opener and tracker; createController builds the labelled view model; and subscribeToEvents sends
 * the confirm state and looks up the card. submitPayment either asks for a CVV or subscribes to a
 * chain that resolves top-up details, falling back to a status request, and checks them through
 * handler objects. handleTopUpResult routes a TopUpResult by status and provider into a plain
 * value, an error, a link dialog, a gateway payment step or a 3DS step. The fields set in
 * setupViews are null until it runs, and the other methods dereference them.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;

import app.actions.WalletTopUpAction;
import app.actions.WalletTopUpActionType;
import app.analytics.Analytics;
import app.api.AddressPayload;
import app.api.AddressRequest;
import app.api.PaymentStatus;
import app.api.Provider;
import app.action.ActionEvent;
import app.base.KeyedAction;
import payment.card.CardInfo;
import app.billing.TopUpResult;
import app.binding.Style;
import checks.Preconditions;
import app.config.TrackerConfig;
import app.controller.ActivityBaseController;
import app.core.CoreComponent;
import app.data.ScreenData;
import app.dependencies.Dependencies;
import app.tasks.ComponentHolder;
import gateway.PaymentGateway;
import app.gatewaysteps.GatewayPaymentStep;
import app.gatewaysteps.GatewayStepCallback;
import app.gatewaysteps.ThreeDsStep;
import app.intents.Intents;
import app.mapping.ValueMapper;
import app.message.Money;
import app.message.Address2;
import app.model.CheckBookingActionHandler;
import app.base.BaseFragment;
import params.TopUpParams;
import app.payments.PaymentsModule;
import app.payments.TopUpRepository;
import app.phone.WalletPaymentCommand;
import app.providers.card.CardResult;
import app.providers.dana.DanaResult;
import app.providers.fawry.FawryResult;
import app.providers.gopay.GopayResult;
import app.providers.mobile.MobileMoneyResult;
import app.providers.mobile.OrangeMoneyResult;
import app.providers.pix.PixResult;
import app.providers.rahal.RahalResult;
import app.providers.zaincash.ZainCashResult;
import app.requests.ProviderPaymentStep;
import app.runner.StepRunner;
import network.settings.Ride;
import transforms.ResultMapper;
import app.callbacks.WalletStore;
import app.support.SupportCallable;
import app.support.UrlOpener;
import app.topup.TopUpService;
import app.tracking.Tracker;
import app.util.Strings;
import session.MeasurementSession;
import gateway.PaymentGateway;
import app.wallet.WalletApi;
import app.wallet.WalletUseCase;
import app.walletview.WalletTopUpView;
import reactive.Completable;
import reactive.Observable;
import reactive.Observable;
import reactive.Single;
import x50.Disposable;
import app.errors.ErrorConsumer;
import b60.Functions;
import streams.FlatMappedStream;
import reactive.maybe.MaybeFromCallable;
import reactive.maybe.MaybePeek;
import reactive.mixed.SingleToMaybe;
import reactive.observable.ObservableFilter;
import maybe.ObservableMap;
import app.rx.observers.ConsumerObserver;
import app.singles.SinglePeek;
import reactive.subjects.MaybeSubject;
import subjects.ValueSubject;

public final class WalletTopUpPresenter extends ActivityBaseController {
    /**
     * Passed with params and cardInfo to findCard, and to the walletApi payment-creation calls in
     * handleTopUpResult.
     */
    public final Money config;
    /**
     * Negated into ENABLE_CONFIRM in subscribeToEvents; it defaults to false, so that intent
     * carries true unless something sets this field first.
     */
    public boolean confirmed;
    /**
     * May be null; submitPayment demands a CVV only when this is non-null and its wrapped Ride has
     * cvvRequired set.
     */
    public final CardInfo cardInfo;
    /**
     * Created once per presenter rather than once per call, so every link-dialog flow returned by
     * handleTopUpResult is this same object, and a single completion from onAction ends all of
     * them.
     */
    public final MaybeSubject resultSubject = new MaybeSubject();
    public final TopUpParams params;
    /**
     * Null until action 0 sets it to FALSE just before finishing.
     */
    public Boolean pending;
    /**
     * Assigned only in setupViews; handleTopUpResult, start3ds and submitPayment use gateway,
     * walletApi and walletUseCase without null checks.
     */
    public PaymentGateway gateway;
    public UrlOpener navigator;
    public Tracker tracker;
    public WalletApi walletApi;
    public WalletUseCase walletUseCase;

    public WalletTopUpPresenter(final ComponentHolder app,
                                final TopUpParams params,
                                final CardInfo cardInfo,
                                final Money config) {
        super(app);
        this.params = params;
        this.cardInfo = cardInfo;
        this.config = config;
        // Kind 12 makes apply wrap a WalletPaymentCommand in an AccountEvent, matching the
        // WalletPaymentCommand intents this presenter emits.
        this.argumentFactory = new EventFactory(12);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        final boolean notConfirmed = !this.confirmed;
        // Sent synchronously before the card lookup is subscribed, so it does not depend on
        // findCard succeeding.
        this.emitIntentWithData(WalletPaymentCommand.ENABLE_CONFIRM, notConfirmed);
        final Single source = this.walletUseCase
                .findCard(this.params, this.config, this.cardInfo);
        final WalletActionHandler func = new WalletActionHandler(this, 0);
        final ErrorConsumer callback = Functions.ON_ERROR;
        // Errors go to the shared Functions.ON_ERROR consumer, and the observer is added to
        // subscriptions so it is tracked with the screen's other disposables.
        final ConsumerObserver observer = new ConsumerObserver(1, func, callback);
        source.subscribe(observer);
        final Disposable[] array = {observer};
        this.subscriptions.addAll(array);
    }

    /**
     * Listens to wallet store updates and keeps those accepted by a PaymentFunction built from
     * transactionId. It then maps them with ValueMapper(20), and firstElement takes only the first
     * match, so the result emits at most once.
     */
    public final Observable prepareRequest(final Address2 transactionId) {
        final ValueSubject updates = this.walletApi.module.walletStore.updates;
        final PaymentFunction filter = new PaymentFunction(transactionId);
        final Observable matching = com.bumptech.glide.d_2.p(new ObservableFilter(updates, filter, 5));
        final ValueMapper func = new ValueMapper(20);
        return com.bumptech.glide.d_2.p(new ObservableMap(matching, func, 3)).firstElement();
    }

    public final Observable handleTopUpResult(final TopUpResult res,
                                         final Provider method) {
        // For the link dialog flows, this subject is the returned Observable. It completes only when
        // onAction receives ordinal 3 or 4.
        final MaybeSubject result = this.resultSubject;
        // Two providers try the dialog path first. When the status is not REJECTED and the result
        // carries a link, the link goes to the view and resultSubject is returned. A null link or
        // a REJECTED status falls through to the status handling below.
        if (method == Provider.BY_GOPAY) {
            final GopayResult gopayResult = (GopayResult) res;
            if (res.status != PaymentStatus.REJECTED) {
                final String gopayLink = gopayResult.link;
                if (gopayLink != null) {
                    this.emitIntentWithData(WalletPaymentCommand.SHOW_GOPAY_DIALOG, gopayLink);
                    return result;
                }
            }
        }
        if (method == Provider.BY_DANA_E_WALLET) {
            final DanaResult danaResult = (DanaResult) res;
            if (res.status != PaymentStatus.REJECTED) {
                final String danaLink = danaResult.link;
                if (danaLink != null) {
                    this.emitIntentWithData(WalletPaymentCommand.SHOW_DANA_DIALOG, danaLink);
                    return result;
                }
            }
        }
        // Ordinal 0 returns the result as is, 2 fails with TopUpRejectedException, and 4 waits for
        // a wallet store update for one provider. Ordinal 4 for any other provider continues to
        // the provider routing, as 7 does, and every other ordinal fails with
        // IllegalArgumentException. Example: ordinal 4 with a provider handled by
        // ProviderPaymentStep reaches that branch exactly as ordinal 7 would.
        final PaymentStatus status = res.status;
        final Address2 info = res.transactionId;
        final int ordinal = status.ordinal();
        if (ordinal == 0) {
            return Observable.just(res);
        }
        if (ordinal == 2) {
            // The message embeds the result's string form, and the exception keeps res.errors in
            // details for subscribers.
            return Observable.error(new TopUpRejectedException("Top up payment rejected "
                    .concat(String.valueOf(res)), res.errors));
        }
        if (ordinal == 4) {
            // The flow waits for the first wallet store update matching this transaction, then
            // applies a PaymentFunction built with 1.
            if (method == Provider.BY_STRIPE_APPLE_PAY) {
                final Observable request = this.prepareRequest(info);
                final PaymentFunction handler = new PaymentFunction(this, method, 1);
                return com.bumptech.glide.d_2.o(new FlatMappedStream(request, handler, 0));
            }
        } else if (ordinal != 7) {
            return Observable.error(new IllegalArgumentException("Unexpected payment status received on wallet topUp: "
                    + String.valueOf(res.status)));
        }
        // The two providers handled by ProviderPaymentStep skip to the end of the method. Two more
        // get a payment created through walletApi and run as a GatewayPaymentStep, three link
        // providers go through start3ds, and every other provider is read as a card result. Each
        // branch casts res to its provider's result type, so a result of another class throws
        // ClassCastException synchronously rather than as an Observable error.
        if (method != Provider.BY_MTN && method != Provider.BY_MPESA) {
            if (method == Provider.BY_PIX) {
                final PaymentGateway gateway = this.gateway;
                final String pixLink = ((PixResult) res).link;
                final TopUpParams state = this.params;
                // Creates the payment from the params amount and currency plus config, filters it
                // with ValueMapper(18), and hands it with the link and transaction id to a
                // GatewayPaymentStep. That step runs on the gateway's StepRunner, and its output
                // passes through ResultMapper(11) and then a PaymentFunction built with 3.
                final Single source3 = this.walletApi.createPixPayment(state.amount, state.currency, this.config);
                final ValueMapper func = new ValueMapper(18);
                final Single payment = com.bumptech.glide.d_2.q(new single.ObservableFilter(source3, func, 1));
                final GatewayPaymentStep step = new GatewayPaymentStep(gateway, pixLink,
                        info, payment, 0);
                final GatewayStepCallback callback = new GatewayStepCallback(gateway, 0);
                final Observable source2 = ((StepRunner) gateway.runner).run(this, step, callback);
                final ResultMapper func3 = new ResultMapper(11);
                final Observable source = com.bumptech.glide.d_2.o(new FlatMappedStream(source2, func3, 0));
                final PaymentFunction handler = new PaymentFunction(this, method, 3);
                return com.bumptech.glide.d_2.o(new FlatMappedStream(source, handler, 0));
            }
            if (method == Provider.BY_FAWRY) {
                final PaymentGateway gateway2 = this.gateway;
                final String fawryLink = ((FawryResult) res).link;
                final TopUpParams state2 = this.params;
                // Same shape as the previous branch, but with step variant 1, callback 25,
                // ResultMapper(26) and a PaymentFunction built with 4.
                final Single source3 = this.walletApi.createFawryPayment(state2.amount,
                        state2.currency, this.config);
                final ValueMapper func4 = new ValueMapper(19);
                final Single payment2 = com.bumptech.glide.d_2.q(new single.ObservableFilter(source3, func4, 1));
                final GatewayPaymentStep step2 = new GatewayPaymentStep(gateway2, fawryLink, info,
                        payment2, 1);
                final GatewayStepCallback callback2 = new GatewayStepCallback(gateway2, 25);
                final Observable source5 = ((StepRunner) gateway2.runner).run(this, step2, callback2);
                final ResultMapper func5 = new ResultMapper(26);
                final Observable source4 = com.bumptech.glide.d_2.o(new FlatMappedStream(source5, func5, 0));
                final PaymentFunction handler = new PaymentFunction(this, method, 4);
                return com.bumptech.glide.d_2.o(new FlatMappedStream(source4, handler, 0));
            }
            // Any provider not excluded here is read as a CardResult, including the two dialog
            // providers when they arrive without a link. Its link drives start3ds, followed by a
            // PaymentCheckFunction built with 1.
            if (method != Provider.BY_ZAIN_CASH && method != Provider.BY_RAHAL && method != Provider.BY_ORANGE_MONEY) {
                final String cardLink = ((CardResult) res).link;
                final Observable threeDs = this.start3ds(cardLink, info);
                final PaymentCheckFunction handler2 = new PaymentCheckFunction(this, res, method, 1);
                return com.bumptech.glide.d_2.o(new FlatMappedStream(threeDs, handler2, 0));
            }
            if (method == Provider.BY_ZAIN_CASH) {
                final String zainCashLink = ((ZainCashResult) res).link;
                final Observable source6 = this.start3ds(zainCashLink, info);
                final PaymentCheckFunction handler3 = new PaymentCheckFunction(this, res, method, 0);
                return com.bumptech.glide.d_2.o(new FlatMappedStream(source6, handler3, 0));
            }
            // The last two providers share one path and differ only in the result class their link
            // is read from.
            String link;
            if (method == Provider.BY_RAHAL) {
                link = ((RahalResult) res).link;
            } else {
                link = ((OrangeMoneyResult) res).link;
            }
            final Observable source6 = this.start3ds(link, info);
            final PaymentCheckFunction handler3 = new PaymentCheckFunction(this, res, method, 0);
            return com.bumptech.glide.d_2.o(new FlatMappedStream(source6, handler3, 0));
        }
        // Reached only for the two providers excluded at the top of the routing. A
        // ProviderPaymentStep built with the method and variant 4 runs on the gateway's
        // StepRunner, followed by ResultMapper(10) and a PaymentFunction built with 2.
        final PaymentGateway gateway4 = this.gateway;
        final String mobileLink = ((MobileMoneyResult) res).link;
        final ProviderPaymentStep step3 = new ProviderPaymentStep(gateway4, mobileLink, info,
                method, 4);
        final GatewayStepCallback callback3 = new GatewayStepCallback(gateway4, 27);
        final Observable source7 = ((StepRunner) gateway4.runner).run(this, step3, callback3);
        final ResultMapper func6 = new ResultMapper(10);
        final Observable source8 = com.bumptech.glide.d_2.o(new FlatMappedStream(source7, func6, 0));
        final PaymentFunction handler4 = new PaymentFunction(this, method, 2);
        return com.bumptech.glide.d_2.o(new FlatMappedStream(source8, handler4, 0));
    }

    /**
     * When Strings.hasText rejects the link, this returns an Observable error instead of throwing.
     * Otherwise it builds a confirmTopUp Completable for the transaction id and passes it with the
     * link to a ThreeDsStep run on the gateway's StepRunner, then maps the output with
     * ResultMapper(12).
     */
    public final Observable start3ds(final String link,
                                final Address2 transactionId) {
        if (Strings.hasText(link)) {
            final PaymentGateway gateway = this.gateway;
            final TopUpService service = ((TopUpRepository) this.walletUseCase.repository).remote.service;
            final AddressPayload map = new AddressPayload();
            map.id = transactionId;
            final Completable confirmation = service.client.confirmTopUp(map);
            final ThreeDsStep step = new ThreeDsStep(gateway, link, confirmation, 0);
            final GatewayStepCallback func = new GatewayStepCallback(gateway, 1);
            final Observable o = ((StepRunner) gateway.runner).run(this, step, func);
            final ResultMapper func2 = new ResultMapper(12);
            return com.bumptech.glide.d_2.o(new FlatMappedStream(o, func2, 1));
        }
        return Observable.error(new IllegalArgumentException(
                "3DS url is empty on wallet topUp."));
    }

    public final void submitPayment(final String cvv) {
        final androidx.fragment.app.n_2 container = this.cardInfo;
        // The CVV prompt happens only when cardInfo is non-null, cvvRequired is set and cvv is
        // null; an empty string counts as given. Example: action 2 calls submitPayment(null) for a
        // card that needs a CVV, which emits REQUEST_CARD_CVV, and action 1 later submits with the
        // supplied string.
        if (container != null && ((Ride) container.a).cvvRequired && cvv == null) {
            this.emitIntent(WalletPaymentCommand.REQUEST_CARD_CVV);
        } else {
            final TopUpParams state = this.params;
            // A Maybe from SupportCallable over params is tried first. Only if it completes empty
            // does switchIfEmpty fall back to the status request for params.transactionId, peeked
            // by handler 1, converted by ValueMapper(17) and mapped through ParamsMapper over
            // params.
            final SupportCallable callable = new SupportCallable(state, 4);
            final Observable source = com.bumptech.glide.d_2
                    .o(new MaybeFromCallable(callable));
            final Address2 transactionId = state.transactionId;
            final WalletStore store = this.walletApi.module.walletStore;
            final AddressRequest map = new AddressRequest();
            map.id = transactionId;
            final Single status = store.remote.client.request(map);
            final WalletActionHandler func = new WalletActionHandler(this, 1);
            final Single checkedStatus = com.bumptech.glide.d_2.q(new SinglePeek(status, func, 3));
            final ValueMapper func3 = new ValueMapper(17);
            final Observable source3 = source.switchIfEmpty(com.bumptech.glide.d_2
                    .o(new SingleToMaybe(checkedStatus, func3, 1))
                    .map(new ParamsMapper(state, 0)));
            // The resolved value is checked by CheckBookingActionHandler with the CVV and then
            // flat-mapped by handler 2. Handler 3 sees every terminal event, and WalletRunnable 1
            // is attached through MaybePeek.
            final CheckBookingActionHandler check = new CheckBookingActionHandler(25, this,
                    cvv);
            final Observable checked = com.bumptech.glide.d_2.o(new FlatMappedStream(source3, check, 0));
            final WalletActionHandler func5 = new WalletActionHandler(this, 2);
            final Observable call = com.bumptech.glide.d_2.o(new FlatMappedStream(checked, func5, 0))
                    .doOnEvent(new WalletActionHandler(this, 3));
            final WalletRunnable timer = new WalletRunnable(this, 1);
            final Observable call2 = com.bumptech.glide.d_2.o(new MaybePeek(4, call, timer));
            final WalletActionHandler onSuccess = new WalletActionHandler(this, 4);
            final WalletActionHandler onError = new WalletActionHandler(this, 5);
            final WalletRunnable onComplete = new WalletRunnable(this, 0);
            // Handler 4 runs on success, handler 5 on error, and WalletRunnable(this, 0) on completion.
            final Disposable subscription = call2.subscribe(onSuccess, onError, onComplete);
            final Disposable[] array2 = {subscription};
            this.subscriptions.addAll(array2);
        }
    }

    @Override // app.controller.ActivityBaseController
    public final void onAction(final ActionEvent action) {
        final KeyedAction keyedAction = (WalletTopUpAction) action;
        // value is used only by actions 1 and 3, which cast it to String, so any other type there
        // throws ClassCastException.
        final Enum type = keyedAction.type;
        final Object value = keyedAction.value;
        final int ordinal = ((WalletTopUpActionType) type).ordinal();
        if (ordinal == 0) {
            this.pending = Boolean.FALSE;
            finish2();
        } else if (ordinal == 1) {
            this.submitPayment((String) value);
        } else if (ordinal == 2) {
            Analytics.logEvent("Wallet_CardTopupAttempt");
            this.submitPayment(null);
        } else if (ordinal == 3) {
            final UrlOpener navigator = this.navigator;
            final String url = (String) value;
            // Opens the URL from value in an ACTION_VIEW intent through the application, passing a
            // cannot-open-URL string resource to Intents.startSafely. resultSubject is completed
            // right after that start attempt.
            final PassengerApp passengerApp = navigator.application;
            final Intent data = new Intent("android.intent.action.VIEW");
            data.setData(Uri.parse(url));
            data.addFlags(268435456);
            Intents.startSafely(passengerApp, data,
                    R.string.General_Notification_CannotOpenUrl);
            this.resultSubject.onComplete();
        } else if (ordinal == 4) {
            // Completes resultSubject without opening anything; ordinals above 4 are ignored.
            this.resultSubject.onComplete();
        }
    }

    @Override // app.controller.ActivityBaseController
    public final MeasurementSession createController() {
        // Builds a new FlowScreen on every call without storing it, then fills the toolbar icon
        // and description, amount, swipe button type and action button style from the screen data
        // and localization.
        final app.core3.FlowScreen model = new app.core3.FlowScreen(createActor(), 20);
        final ScreenData data = model.data();
        final WalletTopUpView view = (WalletTopUpView) model.view;
        view.toolbarButton.set(model.icons.get("ARROW_LEFT"));
        view.toolbarButton.setDescription(model.localization.strings().backDescription());
        view.amountLabel.set(data.formattedAmount());
        view.swipeButton.set(data.swipeButtonType());
        view.actionButton.setStyle(new Style(6));
        return model;
    }

    @Override // app.controller.ActivityBaseController
    public final void setupViews() {
        // Resolves the collaborators that the other methods rely on from one Dependencies built
        // over host.
        final Dependencies dependencies = new Dependencies(this.host);
        this.walletApi = dependencies.walletApi();
        this.walletUseCase = dependencies.walletUseCase();
        final PaymentsModule paymentsModule = (PaymentsModule) dependencies.paymentsModuleProvider.get();
        this.gateway = dependencies.paymentsComponent.paymentGateway();
        this.navigator = (UrlOpener) dependencies.browserProvider.get();
        final CoreComponent core = dependencies.core;
        Preconditions.checkNotNull(core.trackerConfig());
        final TrackerConfig trackerConfig = core.trackerConfig();
        Preconditions.checkNotNull(trackerConfig);
        this.tracker = new Tracker(trackerConfig);
    }
}
