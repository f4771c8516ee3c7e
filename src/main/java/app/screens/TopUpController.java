/*
 * Drives a wallet top-up screen. onAttach sends the initial view commands, starts independent
 * loads of the minimum and maximum amounts, and then starts the loads that belong to
 * paymentState.type. onEvent turns view events into state: an entered amount goes into
 * topUpAmount, refreshes the continue button and requests a fee, and continue checks that amount
 * against minimumAmount and maximumAmount before the coordinator's flow is launched. Every
 * subscription made here is added to the inherited subscriptions composite, and results come back
 * through TopUpCallbacks and related consumers built with this controller. inject assigns the
 * handlers, limit sources and coordinator that onAttach and onEvent read, so it must run before
 * them.
 */
package app.screens;
import navigation.ObservableFactory;
import app.screens.EventFactory;

import java.util.ArrayList;

import app.api.Provider;
import app.api.Handler2;

import app.phone.TopUpCommand;

import input.TopUpEvent;

import app.message.Money;
import money.LimitType;

public final class TopUpController extends base.BaseController {
    /**
     * Each handler below is built in inject by wrapping one provider's service in a PaymentHandler
     * or a HandlerAdapter. They are null until inject runs, and onAttach and the load methods read
     * them.
     */
    public payments.PaymentHandler applePayHandler;
    public payments.PaymentHandler pixHandler;
    public payments.PaymentHandler mobileMoneyHandler;
    public adapters.HandlerAdapter gopayHandler;
    public adapters.HandlerAdapter danaHandler;
    public payments.PaymentHandler zainCashHandler;
    public adapters.HandlerAdapter rahalHandler;
    public payments.PaymentHandler fawryHandler;
    /**
     * Coordinator that runs the saved-card list step when the card is changed and launches the
     * top-up flow on continue.
     */
    public coordination.TopUpCoordinator transitionHost;
    /** The screens' transition host, which opens a mobile money method's account screens (OrangeMoneyHandler). */
    public app.dispatch9.TransitionHost transitions;
    /**
     * The selected card, read by updateContinueButton, loadFee and the continue handler. For the
     * card type, continue stays disabled while it is null.
     */
    public app.cards.model.Card cardInfo;
    /**
     * The amount entered in the view, in the wallet's currency. It is set from the amount event
     * and cleared by reset; null means no amount.
     */
    public Money topUpAmount;
    /**
     * Bounds checked on continue. A null bound is skipped, so continue can go ahead before the
     * limit loads have finished.
     */
    public Money minimumAmount;
    public Money maximumAmount;
    public payments.PaymentHandler cardSelection;
    /**
     * Despite their names, these three hold the maximum limit source, the minimum amount loader
     * and the fee calculator that inject takes from the component.
     */
    public limitsource.TopUpLimitSource walletSource;
    public topup.MinimumAmountLoader paymentFlow;
    public topup.FeeCalculator walletRepository;
    /**
     * The latest fee subscription, kept so loadFee can cancel the previous one before starting
     * another.
     */
    private observers.CallbackObserver feeObserver;
    public Boolean loadedFlag = Boolean.FALSE;
    /** The wallet's balance (an empty Optional leaves it null) and the top-up flow's answer (null or true closes the screen). */
    public Money balance;
    public Boolean confirmed;
    /** The account stores the Pix, Fawry, Flocash and Rahal details are looked up in (AccountStateHandler 18, 21, 24, 27). */
    public app.misc.HitSettingsHandler contentIndex, assetLoader, channelLoader;
    public app.referrer.ReferrerHolder lookupIndex;
    /**
     * The screen's arguments. Its type selects the branch in onAttach and onEvent, and its methods
     * and wallet are passed to every provider request made here.
     */
    public final params.TopUpParams paymentState;

    public TopUpController(app.tasks.ComponentHolder router, params.TopUpParams paymentState) {
        super(router);
        this.paymentState = paymentState;
        app.analytics.Analytics.track("Wallet_CardTopupChosen");
        argumentFactory = new EventFactory(13);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        params.TopUpParams state = this.paymentState;
        model.Wallet currentWallet = state.wallet;
        // Without a wallet the currency is null, and SET_CURRENCY is sent with null.
        money.Currency currency = currentWallet != null ? money.Currency.of(currentWallet.currencyCode) : null;
        sendCommand(TopUpCommand.SET_CURRENCY, currency);
        sendCommand(TopUpCommand.SHOW_BACK_AS_CROSS, Boolean.TRUE);
        sendCommand(TopUpCommand.SET_CONTINUE_BUTTON_TEXT, Boolean.TRUE);

        // Minimum top-up amount
        topup.MinimumAmountLoader loader = this.paymentFlow;
        LimitType minimumLimit = state.minimumLimit;
        model.Wallet minimumWallet = state.wallet;
        money.Currency minimumCurrency = minimumWallet != null ? money.Currency.of(minimumWallet.currencyCode) : null;
        // Minimum amount: the loader's source result goes through MinimumLimitMapper with the
        // minimum limit type and currency, then through the TopUpCallbacks built with 8, and the
        // final value reaches the one built with 9.
        reactive.SingleValue loaded = loader.source.load();
        topup.MinimumLimitMapper limitMapper = new topup.MinimumLimitMapper(loader, minimumLimit, minimumCurrency, 0);
        reactive.SingleValue minimumStream = com.bumptech.glide.d_2.p(new singleops.SingleOperator(loaded, limitMapper, 3));
        reactive.SingleValue minimumResult = com.bumptech.glide.d_2.p(new singleops.SingleOperator(minimumStream, new TopUpCallbacks(this, 8), 3));
        app.errors.ErrorConsumer onError = app.functional.Callbacks.ON_ERROR;
        app.defaults.EmptyAction onComplete = app.functional.Callbacks.EMPTY_ACTION;
        observers.CallbackObserver minimumObserver = new observers.CallbackObserver(new TopUpCallbacks(this, 9), onError);
        minimumResult.subscribe(minimumObserver);

        // Maximum top-up amount
        limitsource.TopUpLimitSource limitSource = this.walletSource;
        LimitType maximumLimit = state.maximumLimit;
        model.Wallet maximumWallet = state.wallet;
        money.Currency maximumCurrency = maximumWallet != null ? money.Currency.of(maximumWallet.currencyCode) : null;
        // Maximum amount: the same shape with one mapping step fewer, through NavigationFunction.
        // Both limit loads start here and neither waits for the other.
        reactive.SingleValue limitValues = limitSource.load();
        navigation.NavigationFunction maximumMapper = new navigation.NavigationFunction(limitSource, maximumLimit, maximumCurrency, 29);
        reactive.SingleValue maximumStream = com.bumptech.glide.d_2.p(new singleops.SingleOperator(limitValues, maximumMapper, 3));
        observers.CallbackObserver maximumObserver = new observers.CallbackObserver(new TopUpCallbacks(this, 10), onError);
        maximumStream.subscribe(maximumObserver);
        a60.d_2 composite = subscriptions;
        // Both limit observers join the screen's composite, where every later subscription of this
        // screen is also kept.
        composite.addAll(new x50.Disposable[]{minimumObserver, maximumObserver});

        // Sent before the branching below, so the view receives the type even when no branch
        // matches it.
        sendCommand(TopUpCommand.SET_TOP_UP_TYPE, state.type);

        Handler2 type = state.type;
        // Card type: the selected-card stream is observed, and the method returns before any
        // HIDE_CARD is sent.
        if (type == Handler2.BY_CARD) {
            reactive.SingleValue selectedCard = cardSelection.observeSelectedCard();
            observers.CallbackObserver cardObserver = new observers.CallbackObserver(new TopUpCallbacks(this, 11), onError);
            selectedCard.subscribe(cardObserver);
            composite.addAll(cardObserver);
            return;
        }
        final TopUpCommand hideCardEvent = TopUpCommand.HIDE_CARD;
        // The two types tested here skip this block and reach the code after it. Every other type
        // is handled inside the block and returns; a type matching none of the inner tests does
        // nothing more.
        if (type != Handler2.BY_NATIVE_APPLE_PAY && type != Handler2.BY_STRIPE_APPLE_PAY) {
            // HIDE_CARD is sent by the three inline branches below and by the block after this if,
            // not by the load methods called here.
            if (type == Handler2.BY_PIX) {
                loadPix();
            } else if (type == Handler2.BY_MTN) {
                // MTN, M-Pesa and Orange Money share mobileMoneyHandler and differ only in the
                // Provider passed.
                loadMobileMoney(Provider.BY_MTN);
            } else if (type == Handler2.BY_MPESA) {
                loadMobileMoney(Provider.BY_MPESA);
            } else if (type == Handler2.BY_ORANGE_MONEY) {
                loadMobileMoney(Provider.BY_ORANGE_MONEY);
            } else if (type == Handler2.BY_FAWRY) {
                loadFawry();
            } else if (type == Handler2.BY_GOPAY) {
                // Inline branch: one request for this provider and wallet is flattened through the
                // type's mapper around its handler, and results go to the TopUpCallbacks built
                // with 13. The two branches below repeat this shape with their own handler, mapper
                // and callback.
                adapters.HandlerAdapter handler = this.gopayHandler;
                params.PaymentMethods methods = state.methods;
                model.Wallet account = state.wallet;
                reactive.Observable request = methods.request(Provider.BY_GOPAY, account);
                topup.GoPayMapper mapper = new topup.GoPayMapper(handler, 1);
                composite.addAll(com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1)).subscribe(new TopUpCallbacks(this, 13), onError, onComplete));
                sendSignal(hideCardEvent);
            } else if (type == Handler2.BY_DANA_E_WALLET) {
                adapters.HandlerAdapter handler = this.danaHandler;
                params.PaymentMethods methods = state.methods;
                model.Wallet account = state.wallet;
                reactive.Observable request = methods.request(Provider.BY_DANA_E_WALLET, account);
                topup.DanaMapper mapper = new topup.DanaMapper(handler, 1);
                composite.addAll(com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1)).subscribe(new TopUpCallbacks(this, 14), onError, onComplete));
                sendSignal(hideCardEvent);
            } else if (type == Handler2.BY_ZAIN_CASH) {
                payments.PaymentHandler handler = this.zainCashHandler;
                params.PaymentMethods methods = state.methods;
                model.Wallet account = state.wallet;
                reactive.Observable request = methods.request(Provider.BY_ZAIN_CASH, account);
                topup.ZainCashMapper mapper = new topup.ZainCashMapper(handler, 1);
                composite.addAll(com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1)).subscribe(new TopUpCallbacks(this, 15), onError, onComplete));
                sendSignal(hideCardEvent);
            } else if (type == Handler2.BY_RAHAL) {
                loadRahal();
            }
            return;
        }
        payments.PaymentHandler applePay = this.applePayHandler;
        params.PaymentMethods methods = state.methods;
        model.Wallet account = state.wallet;
        Provider method;
        // The Provider constant is picked to match the type, so the request and the mapper see the
        // same method.
        if (type == Handler2.BY_NATIVE_APPLE_PAY) {
            method = Provider.BY_NATIVE_APPLE_PAY;
        } else {
            method = Provider.BY_STRIPE_APPLE_PAY;
        }
        reactive.Observable request = methods.request(method, account);
        topup.ApplePayMapper mapper = new topup.ApplePayMapper(applePay, method, 1);
        composite.addAll(com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1)).subscribe(new TopUpCallbacks(this, 12), onError, onComplete));
        sendSignal(hideCardEvent);
    }

    /** A mobile money method's account is ready: the screen shows that method and loads its details again. */
    public final void selectHandler(Handler2 type) {
        sendCommand(TopUpCommand.SET_TOP_UP_TYPE, type);
        // valueOf maps by constant name, e.g. BY_MPESA to Provider.BY_MPESA. A Handler2 constant
        // with no Provider of the same name throws IllegalArgumentException.
        loadMobileMoney(Provider.valueOf(type.name()));
    }

    /** The account step ended without an account: the amount is dropped and continue disabled again. */
    public final void reset() {
        topUpAmount = null;
        updateContinueButton();
    }

    public final void showLoading() { sendCommand(TopUpCommand.SHOW_PROGRESS, Boolean.TRUE); }

    public final void hideLoading() { sendCommand(TopUpCommand.SHOW_PROGRESS, Boolean.FALSE); }

    /** After the card or fee changed: the amount's continue state again. */
    public final void updateAmount() { updateContinueButton(); }

    public final void updateContinueButton() {
        // An amount counts only when it is set and above zero, so 0 or null disables continue.
        boolean hasAmount = topUpAmount != null && topUpAmount.amount > 0 ? true : false;
        boolean enabled = hasAmount;
        // The card type also needs cardInfo: an amount of 500 with no card still gives false.
        // Minimum and maximum are checked on continue, not here.
        if (paymentState.type == Handler2.BY_CARD) {
            boolean cardReady = false;
            if (hasAmount && cardInfo != null) {
                cardReady = true;
            }

            enabled = cardReady;
        }
        sendCommand(TopUpCommand.ENABLE_CONTINUE, Boolean.valueOf(enabled));
    }

    /**
     * Shape shared by the four load methods. Two separate requests are made for the same provider
     * and wallet. One is flattened through the method's mapper into a details callback, and the
     * other through a TopUpCallbacks step into a second callback. Both subscriptions are added to
     * the composite.
     */
    public final void loadFawry() {
        payments.PaymentHandler handler = this.fawryHandler;
        params.TopUpParams state = this.paymentState;
        Provider method = Provider.BY_FAWRY;
        reactive.Observable request = state.methods.request(method, state.wallet);
        topup.FawryMapper mapper = new topup.FawryMapper(handler, 0);
        reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1));
        app.errors.ErrorConsumer onError = app.functional.Callbacks.ON_ERROR;
        app.defaults.EmptyAction onComplete = app.functional.Callbacks.EMPTY_ACTION;
        x50.Disposable detailsSubscription = details.subscribe(new TopUpCallbacks(this, 20), onError, onComplete);

        // A second call to request instead of reusing the first, so each chain subscribes to its
        // own Observable.
        reactive.Observable nextRequest = state.methods.request(method, state.wallet);

        subscriptions.addAll(new x50.Disposable[]{detailsSubscription,
                com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(nextRequest, new TopUpCallbacks(this, 21), 1)).subscribe(new TopUpCallbacks(this, 22), onError, onComplete)});
    }

    /**
     * Runs on each amount event. Cancelling the previous observer means a slow fee for an earlier
     * amount no longer reaches the callback built with 6.
     */
    public final void loadFee() {
        if (feeObserver != null) {
            feeObserver.dispose();
        }
        // The amount and card may be null here, e.g. after an amount event with a null payload.
        reactive.Observable fee = this.walletRepository.calculate(paymentState, topUpAmount, cardInfo);
        observers.CallbackObserver observer = new observers.CallbackObserver(1, new TopUpCallbacks(this, 6), app.functional.Callbacks.ON_ERROR);
        feeObserver = observer;
        fee.subscribe(observer);

        subscriptions.addAll(new x50.Disposable[]{observer});
    }

    /**
     * Called for the three mobile money types from onAttach, and from selectHandler once a
     * method's account is ready.
     */
    public final void loadMobileMoney(Provider method) {
        payments.PaymentHandler handler = this.mobileMoneyHandler;
        params.TopUpParams state = this.paymentState;
        reactive.Observable request = state.methods.request(method, state.wallet);
        topup.MobileMoneyMapper mapper = new topup.MobileMoneyMapper(handler, 0);
        reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1));
        app.errors.ErrorConsumer onError = app.functional.Callbacks.ON_ERROR;
        app.defaults.EmptyAction onComplete = app.functional.Callbacks.EMPTY_ACTION;
        x50.Disposable detailsSubscription = details.subscribe(new TopUpCallbacks(this, 23), onError, onComplete);

        reactive.Observable nextRequest = state.methods.request(method, state.wallet);

        subscriptions.addAll(new x50.Disposable[]{detailsSubscription,
                com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(nextRequest, new TopUpCallbacks(this, 24), 1)).subscribe(new TopUpCallbacks(this, 25), onError, onComplete)});
    }

    /**
     * Same shape as loadFawry. Details go to the TopUpCallbacks built with 16, and the second
     * chain uses 18 and 19.
     */
    public final void loadPix() {
        payments.PaymentHandler handler = this.pixHandler;
        params.TopUpParams state = this.paymentState;
        Provider method = Provider.BY_PIX;
        reactive.Observable request = state.methods.request(method, state.wallet);
        topup.PixMapper mapper = new topup.PixMapper(handler, 0);
        reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1));
        app.errors.ErrorConsumer onError = app.functional.Callbacks.ON_ERROR;
        app.defaults.EmptyAction onComplete = app.functional.Callbacks.EMPTY_ACTION;
        x50.Disposable detailsSubscription = details.subscribe(new TopUpCallbacks(this, 16), onError, onComplete);

        reactive.Observable nextRequest = state.methods.request(method, state.wallet);

        subscriptions.addAll(new x50.Disposable[]{detailsSubscription,
                com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(nextRequest, new TopUpCallbacks(this, 18), 1)).subscribe(new TopUpCallbacks(this, 19), onError, onComplete)});
    }

    /**
     * Same shape as loadFawry, except that the handler is a HandlerAdapter, the mapper is built
     * with 1 rather than 0, and results go to the callbacks built with 26 and 29.
     */
    public final void loadRahal() {
        adapters.HandlerAdapter handler = this.rahalHandler;
        params.TopUpParams state = this.paymentState;
        Provider method = Provider.BY_RAHAL;
        reactive.Observable request = state.methods.request(method, state.wallet);
        topup.RahalMapper mapper = new topup.RahalMapper(handler, 1);
        reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, mapper, 1));
        app.errors.ErrorConsumer onError = app.functional.Callbacks.ON_ERROR;
        app.defaults.EmptyAction onComplete = app.functional.Callbacks.EMPTY_ACTION;
        x50.Disposable detailsSubscription = details.subscribe(new TopUpCallbacks(this, 26), onError, onComplete);

        reactive.Observable nextRequest = state.methods.request(method, state.wallet);

        subscriptions.addAll(new x50.Disposable[]{detailsSubscription,
                com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(nextRequest, new TopUpCallbacks(this, 27), 1)).subscribe(new TopUpCallbacks(this, 29), onError, onComplete)});
    }

    /**
     * Any event that is not a TopUpEvent throws ClassCastException at the cast.
     */
    @Override
    public final void onEvent(app.action.ActionEvent event) {
        app.defaults.EmptyAction onComplete = app.functional.Callbacks.EMPTY_ACTION;
        app.errors.ErrorConsumer onError = app.functional.Callbacks.ON_ERROR;

        action.ActionPayload typed = (TopUpEvent) event;
        Enum eventType = typed.type;
        Object payload = typed.payload;

        params.TopUpParams state = this.paymentState;

        // The switch uses the ordinal of TopUpEventType, so reordering its constants changes which
        // case handles an event.
        switch (((input.TopUpEventType) eventType).ordinal()) {
            case 0:
                close();
                return;
            // Change of details. The card type opens the saved-card list. Six other types each
            // request their details, flatten them through a step, pass them through a ResultFilter
            // and send what remains to a consumer. Any other type returns without a request.
            case 1:
                if (state.type == Handler2.BY_CARD) {
                    app.analytics.Analytics.track("Wallet_CardChanged");

                    topup.FlowCoordinator coordinator = this.transitionHost;
                    ArrayList savedCards = state.methods.list(Provider.BY_CARD, state.wallet);

                    // runStep hands the list step and a StepFactory to the coordinator, and the
                    // disposable returned by start() joins the composite.
                    subscriptions.addAll(coordinator.runStep(this, new selection.CardListStep(7, coordinator, savedCards), new steps.StepFactory(coordinator, 22)).start());
                    return;
                } else if (state.type == Handler2.BY_PIX) {
                    reactive.Observable request = state.methods.request(Provider.BY_PIX, state.wallet);
                    reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, new TopUpCallbacks(this, 28), 1));
                    results.ResultFilter filter = new results.ResultFilter(22);
                    subscriptions.addAll(com.bumptech.glide.d_2.o(new operators.ConditionOperator(details, filter, 0)).subscribe(new TopUpCallbacks(this, 1), onError, onComplete));
                    return;
                } else if (state.type == Handler2.BY_MTN) {
                    reactive.Observable request = state.methods.request(Provider.BY_MTN, state.wallet);
                    reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, new TopUpCallbacks(this, 2), 1));
                    results.ResultFilter filter = new results.ResultFilter(23);
                    subscriptions.addAll(com.bumptech.glide.d_2.o(new operators.ConditionOperator(details, filter, 0)).subscribe(new TopUpCallbacks(this, 3), onError, onComplete));
                    return;
                } else if (state.type == Handler2.BY_MPESA) {
                    reactive.Observable request = state.methods.request(Provider.BY_MPESA, state.wallet);
                    reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, new TopUpCallbacks(this, 4), 1));
                    results.ResultFilter filter = new results.ResultFilter(24);
                    subscriptions.addAll(com.bumptech.glide.d_2.o(new operators.ConditionOperator(details, filter, 0)).subscribe(new TopUpCallbacks(this, 5), onError, onComplete));
                    return;
                } else if (state.type == Handler2.BY_ORANGE_MONEY) {
                    reactive.Observable request = state.methods.request(Provider.BY_ORANGE_MONEY, state.wallet);
                    reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, new TopUpCallbacks(this, 7), 1));
                    results.ResultFilter filter = new results.ResultFilter(25);
                    subscriptions.addAll(com.bumptech.glide.d_2.o(new operators.ConditionOperator(details, filter, 0)).subscribe(new OrangeMoneyHandler(this, 0), onError, onComplete));
                    return;
                } else if (state.type == Handler2.BY_FAWRY) {
                    reactive.Observable request = state.methods.request(Provider.BY_FAWRY, state.wallet);
                    reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, new TopUpResultConsumer(this, 1), 1));
                    results.ResultFilter filter = new results.ResultFilter(26);
                    subscriptions.addAll(com.bumptech.glide.d_2.o(new operators.ConditionOperator(details, filter, 0)).subscribe(new TopUpResultConsumer(this, 2), onError, onComplete));
                    return;
                } else if (state.type == Handler2.BY_RAHAL) {
                    reactive.Observable request = state.methods.request(Provider.BY_RAHAL, state.wallet);
                    reactive.ActivityObservable details = com.bumptech.glide.d_2.o(new maybeops.FlattenOperator(request, new TopUpResultConsumer(this, 3), 1));
                    results.ResultFilter filter = new results.ResultFilter(21);
                    subscriptions.addAll(com.bumptech.glide.d_2.o(new operators.ConditionOperator(details, filter, 0)).subscribe(new TopUpCallbacks(this, 0), onError, onComplete));
                    return;
                } else {
                    return;
                }
            case 2: {
                // The payload is a Long, or null for no amount. The currency is null when there is no wallet.
                Long amount = (Long) payload;

                model.Wallet account = state.wallet;
                // E.g. payload 1500 gives Money(1500, Currency2.valueOf(wallet.currencyCode)).
                this.topUpAmount = amount == null ? null : new Money(amount, account != null ? app.message.Currency2.valueOf(account.currencyCode) : null);
                // The button is updated before the fee request, so continue reflects the new
                // amount without waiting for the fee.
                updateContinueButton();
                loadFee();
                return;
            }
            case 3: {
                if (this.topUpAmount == null) {
                    return;
                }
                // The minimum is checked first, and both checks are strict. With bounds 100 and
                // 5000, 99 shows the minimum error, 5001 shows the limit error, and 100 or 5000 go
                // on.
                if (this.minimumAmount != null && this.topUpAmount.amount < this.minimumAmount.amount) {
                    sendCommand(TopUpCommand.SHOW_ERROR_MINIMAL_VALUE, this.minimumAmount);
                    return;
                } else if (this.maximumAmount != null && this.topUpAmount.amount > this.maximumAmount.amount) {
                    sendCommand(TopUpCommand.SHOW_ERROR_TOP_UP_LIMIT, this.maximumAmount);
                    return;
                } else {
                    coordination.TopUpCoordinator coordinator = this.transitionHost;
                    app.cards.model.Card card = this.cardInfo;
                    Money amount = this.topUpAmount;

                    // The request factory receives the current card, amount and screen state
                    // together with the coordinator.
                    requests.TopUpRequestFactory requestFactory = new requests.TopUpRequestFactory(coordinator, state, card, amount);
                    steps.StepFactory stepFactory = new steps.StepFactory(coordinator, 26);
                    // flowRunner is cast to ObservableFactory and throws ClassCastException if it
                    // is another type. The flow's result is mapped by ResultMapper and handled by
                    // the TopUpCallbacks built with 17.
                    reactive.ActivityObservable flow = ((navigation.ObservableFactory) coordinator.flowRunner).launch(this, requestFactory, stepFactory);
                    transforms.ResultMapper mapper = new transforms.ResultMapper(25);

                    subscriptions.addAll(com.bumptech.glide.d_2.o(new maybeops.MapOperator(flow, mapper, 1)).subscribe(new TopUpCallbacks(this, 17), onError, onComplete));
                    return;
                }
            }
            case 4: {
                String str = (String) payload;
                return;
            }
            default:
        }
    }

    /**
     * Each call builds a new view on this controller's event bus.
     */
    @Override
    public final app.transition.ScreenView createView() {
        return new views.TopUpScreenView(getEventBus());
    }

    /** Its session binds the card top-up screen (FlowScreen kind 22). */
    @Override
    public final session.MeasurementSession createController() {
        return new app.core3.FlowScreen(createActor(), 22);
    }

    /**
     * Resolves everything from the controller component: the card selection, both limit sources
     * and the fee calculator, one service per method wrapped in a handler, and the coordinator.
     * transitions comes from the app component instead.
     */
    @Override
    public final void inject() {
        injection.ControllerComponent component = processor.injector.component;

        events.EventBus eventBus = component.app.eventBus();
        app.checks.Checks.requireNonNull(eventBus);
        new views.TopUpScreenView(eventBus);

        this.cardSelection = component.cardSelection();
        this.walletSource = component.maximumLimitSource();
        this.paymentFlow = component.minimumAmountLoader();
        this.walletRepository = component.feeCalculator();

        // Each provider's get() is cast to its concrete service type, so a provider bound to
        // another type throws ClassCastException here.
        gateways.ApplePayService applePayService = (gateways.ApplePayService) component.applePayProvider.get();
        this.applePayHandler = new payments.PaymentHandler(applePayService);
        gateways.PixService pixService = (gateways.PixService) component.pixProvider.get();
        this.pixHandler = new payments.PaymentHandler(pixService);
        gateways.MobileMoneyService mobileMoneyService = (gateways.MobileMoneyService) component.mobileMoneyProvider.get();
        this.mobileMoneyHandler = new payments.PaymentHandler(mobileMoneyService);
        gateways.GoPayService goPayService = (gateways.GoPayService) component.goPayProvider.get();
        this.gopayHandler = new adapters.HandlerAdapter(goPayService, 22);
        gateways.DanaService danaService = (gateways.DanaService) component.danaProvider.get();
        this.danaHandler = new adapters.HandlerAdapter(danaService, 20);
        gateways.ZainCashService zainCashService = (gateways.ZainCashService) component.zainCashProvider.get();
        this.zainCashHandler = new payments.PaymentHandler(zainCashService);
        gateways.RahalService rahalService = (gateways.RahalService) component.rahalProvider.get();
        this.rahalHandler = new adapters.HandlerAdapter(rahalService, 24);
        gateways.FawryService fawryService = (gateways.FawryService) component.fawryProvider.get();
        this.fawryHandler = new payments.PaymentHandler(fawryService);
        this.transitionHost = component.walletModule.topUpCoordinator();
        this.transitions = processor.appComponent.locationStore.transitionHost();
    }
}
