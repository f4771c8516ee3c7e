/*
 * Serves the wallet presenter's stream callbacks, with caseId choosing the branch. The
 * four-argument apply builds the wallet's section list and stores the payment methods on the
 * presenter. accept turns results into view commands and pushes the picked wallet into the
 * presenter's selectedAddress subject. The one-argument apply holds the payment-chain steps: most
 * take a PaymentState and return either that state unchanged as a one-value stream or a stream
 * that opens a screen and then carries on. The branches share the presenter's fields
 * (paymentMethods, initialSelection, selectedAddress, walletInteractor, cardRepo and the lookup
 * holders), so one branch can change what a later one reads.
 */
package app.presenters;

import model.Wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.api.Provider;
import app.api.Provider;
import app.api.PaymentUpdate;

import screen.ActionItem;
import screen.ActionType;
import app.ui.model.TariffCommand;
import app.ui.model.ItemsSelection;
import app.ui.model.SectionValue;
import app.ui.model.WalletSection;

/**
 * Callbacks used by {@link PaymentPresenter}; {@code caseId} selects which behaviour runs.
 */
public final class PaymentFlowHandler implements functions.FourArgFunction, functions.ValueConsumer, functions.ValueFunction {
    /**
     * Chooses the branch in accept and in the one-argument apply; the four-argument apply runs the
     * same way for every caseId.
     */
    public final int caseId;
    /**
     * Every branch reads this presenter's fields or emits through it; some branches also write its
     * fields.
     */
    public final WalletPresenter presenter;

    public PaymentFlowHandler(WalletPresenter presenter, int caseId) {
        this.caseId = caseId;
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object first, Object second, Object third, Object fourth) {
        // The first and third values are unboxed, so a null flag there throws a
        // NullPointerException before anything is stored.
        boolean showTransactions = (Boolean) first;
        List methods = (List) second;
        boolean forcePayments = (Boolean) third;
        Double tips = (Double) fourth;
        WalletPresenter target = presenter;
        // The list is stored before the sections are built, so paymentMethods holds the latest
        // list even when no payments section is added.
        target.paymentMethods = methods;
        ArrayList actions = new ArrayList<>();
        // An empty method list still gets a payments entry when forcePayments is set. The wallet
        // view (SelectionScreenModel, footer) turns each SectionValue into its row and formats
        // the value there with the screen's formatters, so the entries carry values, not texts.
        if (!methods.isEmpty() || forcePayments) {
            actions.add(new SectionValue(WalletSection.PAYMENTS, methods));
        }
        // The tips section is added every time, even when tips is null. Example: showTransactions
        // true, methods empty and forcePayments false give [TIPS, TRANSACTIONS].
        actions.add(new SectionValue(WalletSection.TIPS, tips));
        if (showTransactions) {
            actions.add(new SectionValue(WalletSection.TRANSACTIONS, null));
        }
        return actions;
    }

    @Override
    public void accept(Object value) {
        switch (caseId) {
            // Picks the wallet to show when the wallet collection arrives.
            case 6:
                {
                    Collection wallets = (Collection) value;
                    WalletPresenter target = presenter;
                    app.message.Address2 wallet;
                    // A pending initialSelection is matched against the collection (ListPredicate
                    // kind 0) and the first match is mapped to its wallet.
                    if (target.initialSelection != null) {
                        wallet = (app.message.Address2) wallets.stream().filter(new ListPredicate(target, 0)).findFirst().map(new app.fare2.ViewFieldFunction(22))
                                .orElse(null);
                    } else {
                        wallet = null;
                    }
                    if (wallet != null) {
                        // Clearing initialSelection after a match means it is applied only to the
                        // first collection that contains it.
                        target.initialSelection = null;
                    } else {
                        // With no pending selection or no match, the first option's merchant is
                        // used; an empty collection makes next() throw NoSuchElementException.
                        wallet = ((app.payment2.PaymentOption) wallets.iterator().next()).merchant;
                    }
                    // The view gets SELECT_WALLET before selectedAddress emits. A null wallet is
                    // sent as null to the view and as an empty Optional to the subject.
                    target.emitIntentWithData(TariffCommand.SELECT_WALLET, wallet);
                    target.selectedAddress.onNext(Optional.ofNullable(wallet));
                    return;
                }
            case 7:
                {
                    PaymentUpdate update = (PaymentUpdate) value;
                    WalletPresenter target = presenter;
                    // Branches on the status ordinal only. Ordinal 0 ends with the success command
                    // carrying launchParams, and ordinal 2 ends with the error command. Any other
                    // ordinal, such as 1, emits nothing.
                    int ordinal = update.payment.paymentStatus.ordinal();
                    TariffCommand hideDialog = TariffCommand.HIDE_PAYMENT_PROCESSING_DIALOG;
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            target.emitIntent(hideDialog);
                            target.emitIntent(hideDialog);
                            target.emitIntent(TariffCommand.SHOW_PAYMENT_ERROR);
                        }
                    } else {
                        target.emitIntent(hideDialog);
                        target.emitIntent(hideDialog);
                        target.emitIntentWithData(TariffCommand.SHOW_PAYMENT_SUCCESS, target.launchParams);
                    }
                    return;
                }
            case 8:
                {
                    // The error is cast but not read; any failure gets the same hide-then-error
                    // pair.
                    Throwable error = (Throwable) value;
                    TariffCommand hideDialog = TariffCommand.HIDE_PAYMENT_PROCESSING_DIALOG;
                    WalletPresenter target = presenter;
                    target.emitIntent(hideDialog);
                    target.emitIntent(TariffCommand.SHOW_PAYMENT_ERROR);
                    return;
                }
            case 11:
                {
                    // Passes the list to the view unchanged as its actions.
                    List list = (List) value;
                    TariffCommand event = TariffCommand.SET_ACTIONS;
                    presenter.emitIntentWithData(event, list);
                    return;
                }
            case 12:
                {
                    // Passes the wallet list to the view unchanged as its wallets.
                    ItemsSelection walletList = (ItemsSelection) value;
                    TariffCommand event = TariffCommand.SET_WALLETS;
                    presenter.emitIntentWithData(event, walletList);
                    return;
                }
            default:
                {
                    // Same two steps as case 6 but in the opposite order: the subject emits first,
                    // then the view is told.
                    app.message.Address2 wallet = (app.message.Address2) value;
                    WalletPresenter target = presenter;
                    target.selectedAddress.onNext(Optional.ofNullable(wallet));
                    target.emitIntentWithData(TariffCommand.SELECT_WALLET, wallet);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        // Most cases below are steps of one payment chain. Each returns a stream, and steps that
        // do nothing for a request emit the request unchanged, so the chain goes on.
        switch (caseId) {
            case 0:
                {
                    // Opens the wallet screen for the given wallet through a Router built from the
                    // interactor's factory and navigator, and returns that request's stream.
                    app.message.Address2 wallet = (app.message.Address2) value;
                    WalletPresenter target = presenter;
                    app.dispatch9.TransitionHost launcher = target.walletInteractor;
                    return new app.routing.Router((navigation.ObservableFactory) launcher.factory, launcher.navigator).request(target, new app.dispatch9.ExitTransitionFactory(launcher, wallet, 1), new app.dispatch9.CustomerScreenNavigator(launcher, 10));
                }
            case 1:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    // Runs only for this provider status, with the gateways sorted for the
                    // matching Handler2 method and the request's method as the currency.
                    if (request.status == Provider.BY_PIX) {
                        ArrayList list = request.gatewayConfig.getSortedGateways(app.api.Handler2.BY_PIX, request.method);
                        // A null or empty gateway list falls through to the unchanged request.
                        if (list != null && list.size() > 0) {
                            app.message.Address2 wallet = (app.message.Address2) list.get(0);
                            // The first gateway is checked through the presenter's content index.
                            // An absent lookup result counts as FALSE, so the screen below opens
                            // unless the check gives TRUE.
                            if (!(Boolean) ((app.dispatch8.ContentIndex) target.selectedPlaceTextObservable.target).lookup(wallet).transform(new paymentflow.StatusMapper(12)).orElse(Boolean.FALSE).l()) {
                                app.message.Address2 firstWallet = (app.message.Address2) list.get(0);
                                app.dispatch9.TransitionHost launcher = target.walletInteractor;
                                app.dispatch9.ExitTransitionFactory step = new app.dispatch9.ExitTransitionFactory(launcher, firstWallet, 0);
                                app.dispatch9.ActivityNavigationConsumer handler = new app.dispatch9.ActivityNavigationConsumer(launcher, 18);
                                // The screen is opened with ExitTransitionFactory kind 0 for the
                                // first gateway. Its results are filtered (ResultMapper 12),
                                // mapped (StatusMapper 29) and chained into a RequestReplacer
                                // holding the original request.
                                reactive.ActivityObservable started = ((navigation.ObservableFactory) launcher.factory).start(target, step, handler);
                                transforms.ResultMapper resultMapper = new transforms.ResultMapper(12);
                                reactive.ActivityObservable filtered = com.bumptech.glide.d_2.o(new streamfilter.FilteredStream(started, resultMapper, 0));
                                paymentflow.StatusMapper statusMapper = new paymentflow.StatusMapper(29);
                                reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new streamops.MappedStream(filtered, statusMapper, 0));
                                steps.RequestReplacer replacer = new steps.RequestReplacer(request, 2);
                                return com.bumptech.glide.d_2.o(new streamops.ChainedStream(mapped, replacer, 1));
                            }
                        }
                    }
                    return reactive.ActivityObservable.of(request);
                }
            case 2:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    // Cases 2, 3 and 4 have the same shape and differ only in the provider
                    // constant, the Handler2 method and the StatusMapper kind (28, 26, 25). A
                    // change to one usually belongs in all three.
                    if (request.status == Provider.BY_MTN) {
                        app.payment2.MerchantGateways catalog = request.gatewayConfig;
                        app.message.Currency2 currency = request.method;
                        app.api.Handler2 method = app.api.Handler2.BY_MTN;
                        ArrayList list = catalog.getSortedGateways(method, currency);
                        if (list != null && list.size() > 0) {
                            app.message.Address2 wallet = (app.message.Address2) list.get(0);
                            // The first gateway is checked with isLinked on the presenter's
                            // channel loader. When that gives FALSE, the selection flow starts for
                            // it.
                            if (!(Boolean) ((app.dispatch8.ChannelLoader) target.snapToRouteSwitch.target).isLinked(wallet).l()) {
                                app.message.Address2 firstWallet = (app.message.Address2) list.get(0);
                                // observeSelection takes the interactor's own selection flow, with
                                // no extra result filter, unlike cases 1, 5 and 14.
                                reactive.ActivityObservable started = target.walletInteractor.observeSelection(target, firstWallet, method);
                                paymentflow.StatusMapper statusMapper = new paymentflow.StatusMapper(28);
                                reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new streamops.MappedStream(started, statusMapper, 0));
                                steps.RequestReplacer replacer = new steps.RequestReplacer(request, 2);
                                return com.bumptech.glide.d_2.o(new streamops.ChainedStream(mapped, replacer, 1));
                            }
                        }
                    }
                    return reactive.ActivityObservable.of(request);
                }
            case 3:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    if (request.status == Provider.BY_MPESA) {
                        app.payment2.MerchantGateways catalog = request.gatewayConfig;
                        app.message.Currency2 currency = request.method;
                        app.api.Handler2 method = app.api.Handler2.BY_MPESA;
                        ArrayList list = catalog.getSortedGateways(method, currency);
                        if (list != null && list.size() > 0) {
                            app.message.Address2 wallet = (app.message.Address2) list.get(0);
                            // Same check as case 2, for this case's provider constant.
                            if (!(Boolean) ((app.dispatch8.ChannelLoader) target.snapToRouteSwitch.target).isLinked(wallet).l()) {
                                app.message.Address2 firstWallet = (app.message.Address2) list.get(0);
                                reactive.ActivityObservable started = target.walletInteractor.observeSelection(target, firstWallet, method);
                                paymentflow.StatusMapper statusMapper = new paymentflow.StatusMapper(26);
                                reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new streamops.MappedStream(started, statusMapper, 0));
                                steps.RequestReplacer replacer = new steps.RequestReplacer(request, 2);
                                return com.bumptech.glide.d_2.o(new streamops.ChainedStream(mapped, replacer, 1));
                            }
                        }
                    }
                    return reactive.ActivityObservable.of(request);
                }
            case 4:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    if (request.status == Provider.BY_ORANGE_MONEY) {
                        app.payment2.MerchantGateways catalog = request.gatewayConfig;
                        app.message.Currency2 currency = request.method;
                        app.api.Handler2 method = app.api.Handler2.BY_ORANGE_MONEY;
                        ArrayList list = catalog.getSortedGateways(method, currency);
                        if (list != null && list.size() > 0) {
                            app.message.Address2 wallet = (app.message.Address2) list.get(0);
                            // Same check as case 2, for this case's provider constant.
                            if (!(Boolean) ((app.dispatch8.ChannelLoader) target.snapToRouteSwitch.target).isLinked(wallet).l()) {
                                app.message.Address2 firstWallet = (app.message.Address2) list.get(0);
                                reactive.ActivityObservable started = target.walletInteractor.observeSelection(target, firstWallet, method);
                                paymentflow.StatusMapper statusMapper = new paymentflow.StatusMapper(25);
                                reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new streamops.MappedStream(started, statusMapper, 0));
                                steps.RequestReplacer replacer = new steps.RequestReplacer(request, 2);
                                return com.bumptech.glide.d_2.o(new streamops.ChainedStream(mapped, replacer, 1));
                            }
                        }
                    }
                    return reactive.ActivityObservable.of(request);
                }
            case 5:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    // Same shape as case 1. Here the check uses the presenter's asset loader, and
                    // the screen uses ExitTransitionFactory kind 2, navigator 19, ResultMapper 22
                    // and StatusMapper 23.
                    if (request.status == Provider.BY_FAWRY) {
                        ArrayList list = request.gatewayConfig.getSortedGateways(app.api.Handler2.BY_FAWRY, request.method);
                        if (list != null && list.size() > 0) {
                            app.message.Address2 wallet = (app.message.Address2) list.get(0);
                            if (!(Boolean) ((app.dispatch8.AssetLoader) target.seatsText.loader).find(wallet).transform(new paymentflow.StatusMapper(4)).orElse(Boolean.FALSE).l()) {
                                app.message.Address2 firstWallet = (app.message.Address2) list.get(0);
                                app.dispatch9.TransitionHost launcher = target.walletInteractor;
                                app.dispatch9.ExitTransitionFactory step = new app.dispatch9.ExitTransitionFactory(launcher, firstWallet, 2);
                                app.dispatch9.CustomerScreenNavigator callback = new app.dispatch9.CustomerScreenNavigator(launcher, 19);
                                reactive.ActivityObservable started = ((navigation.ObservableFactory) launcher.factory).start(target, step, callback);
                                transforms.ResultMapper resultMapper = new transforms.ResultMapper(22);
                                reactive.ActivityObservable filtered = com.bumptech.glide.d_2.o(new streamfilter.FilteredStream(started, resultMapper, 0));
                                paymentflow.StatusMapper statusMapper = new paymentflow.StatusMapper(23);
                                reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new streamops.MappedStream(filtered, statusMapper, 0));
                                steps.RequestReplacer replacer = new steps.RequestReplacer(request, 2);
                                return com.bumptech.glide.d_2.o(new streamops.ChainedStream(mapped, replacer, 1));
                            }
                        }
                    }
                    return reactive.ActivityObservable.of(request);
                }
            case 9:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    app.callbacks.WalletRepository resolver = target.cardRepo;
                    callbacks.PairCallback callback = new callbacks.PairCallback(3, target, request);
                    reactive.ActivityObservable result;
                    // Merchants are loaded only when the request has neither a merchant nor a
                    // provider. The merchant stream is chained into a PaymentStepFunction that
                    // reports back through the PairCallback. If either is set, the request passes
                    // on unchanged.
                    if (request.merchant == null && request.provider == null) {
                        reactive.ActivityObservable cardStream = resolver.observeMerchants();
                        app.callbacks.PaymentStepFunction step = new app.callbacks.PaymentStepFunction(resolver, request, callback, 2);
                        result = com.bumptech.glide.d_2.o(new streamops.ChainedStream(cardStream, step, 0));
                    } else {
                        result = reactive.ActivityObservable.of(request);
                    }
                    return result;
                }
            case 13:
                {
                    Optional optional = (Optional) value;
                    // An empty Optional makes the session repository load with null.
                    return presenter.sessionRepository.load((app.message.Address2) optional.orElse(null));
                }
            case 14:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    // Same shape as case 1. Here the check uses the order mapper's lookup index,
                    // and the screen uses ExitTransitionFactory kind 3, navigator 20, ResultMapper
                    // 23 and StatusMapper 27.
                    if (request.status == Provider.BY_RAHAL) {
                        ArrayList list = request.gatewayConfig.getSortedGateways(app.api.Handler2.BY_RAHAL, request.method);
                        if (list != null && list.size() > 0) {
                            app.message.Address2 wallet = (app.message.Address2) list.get(0);
                            if (!(Boolean) ((app.dispatch8.LookupIndex) target.orderMapper.target).lookup(wallet).transform(new paymentflow.StatusMapper(15)).orElse(Boolean.FALSE).l()) {
                                app.message.Address2 firstWallet = (app.message.Address2) list.get(0);
                                app.dispatch9.TransitionHost launcher = target.walletInteractor;
                                app.dispatch9.ExitTransitionFactory step = new app.dispatch9.ExitTransitionFactory(launcher, firstWallet, 3);
                                app.dispatch9.CustomerScreenNavigator callback = new app.dispatch9.CustomerScreenNavigator(launcher, 20);
                                reactive.ActivityObservable started = ((navigation.ObservableFactory) launcher.factory).start(target, step, callback);
                                transforms.ResultMapper resultMapper = new transforms.ResultMapper(23);
                                reactive.ActivityObservable filtered = com.bumptech.glide.d_2.o(new streamfilter.FilteredStream(started, resultMapper, 0));
                                paymentflow.StatusMapper statusMapper = new paymentflow.StatusMapper(27);
                                reactive.ActivityObservable mapped = com.bumptech.glide.d_2.o(new streamops.MappedStream(filtered, statusMapper, 0));
                                steps.RequestReplacer replacer = new steps.RequestReplacer(request, 2);
                                return com.bumptech.glide.d_2.o(new streamops.ChainedStream(mapped, replacer, 1));
                            }
                        }
                    }
                    return reactive.ActivityObservable.of(request);
                }
            case 15:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    // equals is called on the status, so a null status throws here, while the
                    // other cases compare with == and pass a null status through.
                    boolean isCoupon = request.status.equals(Provider.BY_COUPON);
                    WalletPresenter target = presenter;
                    reactive.ActivityObservable result;
                    // Coupon and non-coupon requests open the list screen with different factory,
                    // handler and filter kinds (3/28/13 against 4/29/14). The filtered result is
                    // returned with no mapping or request replacement.
                    if (isCoupon) {
                        app.dispatch9.TransitionHost launcher = target.walletInteractor;
                        app.dispatch9.ListTransitionFactory step = new app.dispatch9.ListTransitionFactory(launcher, request, 3);
                        app.dispatch9.ActivityNavigationConsumer handler = new app.dispatch9.ActivityNavigationConsumer(launcher, 28);
                        reactive.ActivityObservable started = ((navigation.ObservableFactory) launcher.factory).start(target, step, handler);
                        transforms.ResultMapper resultMapper = new transforms.ResultMapper(13);
                        result = com.bumptech.glide.d_2.o(new streamfilter.FilteredStream(started, resultMapper, 0));
                    } else {
                        app.dispatch9.TransitionHost launcher = target.walletInteractor;
                        app.dispatch9.ListTransitionFactory step = new app.dispatch9.ListTransitionFactory(launcher, request, 4);
                        app.dispatch9.ActivityNavigationConsumer handler = new app.dispatch9.ActivityNavigationConsumer(launcher, 29);
                        reactive.ActivityObservable started = ((navigation.ObservableFactory) launcher.factory).start(target, step, handler);
                        transforms.ResultMapper resultMapper = new transforms.ResultMapper(14);
                        result = com.bumptech.glide.d_2.o(new streamfilter.FilteredStream(started, resultMapper, 0));
                    }
                    return result;
                }
            case 17:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    // Hands payment preparation to the card repository; the returned stream is the
                    // chain's next value.
                    return presenter.cardRepo.preparePayment(request);
                }
            case 18:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    // Subscriptions are resolved by the card repository, which gets a
                    // ListLoaderFunction kind 0 bound to the presenter.
                    return target.cardRepo.resolveSubscriptions(request, new ListLoaderFunction(target, 0));
                }
            case 19:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    app.throttle.ConfigDispatcher onCurrency = new app.throttle.ConfigDispatcher(6, target, request);
                    Provider type = request.status;
                    // The status is mapped to its gateway method through paymentMethodMap; a
                    // status missing from the map gives null and the request passes on unchanged.
                    app.api.Handler2 method = (app.api.Handler2) payment.PaymentMethodMaps.paymentMethodMap.get(type);
                    reactive.ActivityObservable result;
                    // A currency is chosen only when the request has none yet and its status has a
                    // method.
                    if (request.method == null && method != null) {
                        Map walletsByMethod = request.gatewayConfig.gatewaysByType;
                        Map currencies;
                        ArrayList list;
                        // The currencies are the keys of that method's map in gatewaysByType, in
                        // that map's key order. Example: method M mapped to {A, B} gives the list
                        // [A, B]. An empty map gives an empty list, not null, so it still takes
                        // the chaining path.
                        if (walletsByMethod != null && (currencies = (Map) walletsByMethod.get(method)) != null) {
                            list = new ArrayList<>(currencies.keySet());
                        } else {
                            list = null;
                        }
                        if (list == null) {
                            // A missing gatewaysByType, or no entry for the method, ends the chain
                            // with this error instead of a value.
                            result = reactive.ActivityObservable.failure(new IllegalArgumentException("Currency not defined."));
                        } else {
                            reactive.ActivityObservable currencyStream = reactive.ActivityObservable.of(list);
                            // The currency list is chained into ActionCallback kind 7, which holds
                            // the request and the ConfigDispatcher kind 6 callback made above.
                            app.callbacks.ActionCallback step = new app.callbacks.ActionCallback(7, request, onCurrency);
                            result = com.bumptech.glide.d_2.o(new streamops.ChainedStream(currencyStream, step, 0));
                        }
                    } else {
                        result = reactive.ActivityObservable.of(request);
                    }
                    return result;
                }
            default:
                {
                    app.payment2.PaymentState request = (app.payment2.PaymentState) value;
                    WalletPresenter target = presenter;
                    // Every caseId not handled above, including the accept-only and four-argument
                    // ones, lands here if called as a one-argument function. It filters the
                    // request's wallets with ListPredicate kind 1 and ListLoaderFunction kind 1.
                    ListPredicate predicates = new ListPredicate(target, 1);
                    ListLoaderFunction functions = new ListLoaderFunction(target, 1);
                    return app.callbacks.WalletRepository.filterWallets(request, predicates, functions);
                }
        }
    }
}
