package app.callbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import app.api.Provider;
import app.dispatch8.ItemCache;
import app.message.Address2;
import app.misc.HitSettingsHandler;
import app.payment2.PaymentState;
import reactive.Observable;

/**
 * The wallet side of payments: the payment-method plugins, the session content, the payment flow
 * coordinator, the cached wallets and one handler per payment method. Callers read the handlers
 * under two sets of names (by method, and as the providers a FeatureFlags check asks for).
 */
public final class WalletRepository extends MerchantResolver {
    public final Set providers;
    // Session content: read as store, profileSource and accountSource.
    public final Object store;
    public final Object profileSource;
    public final Object accountSource;
    public final PaymentFlowCoordinator coordinator;
    public final ItemCache itemCache;

    public final Object applePayHandler;
    public final Object pixHandler;
    public final Object gopayHandler;
    public final Object danaHandler;
    public final Object mobileMoneyHandler;
    public final Object zainCashHandler;
    public final Object fawryHandler;
    public final Object rahalHandler;

    public final Object walletProvider;
    public final Object cardProvider;
    public final Object sourceProvider;
    public final Object statusProvider;
    public final Object cardDetailsProvider;
    public final Object tokenProvider;
    public final Object accountProvider;
    public final Object alias;

    public WalletRepository(Set providers, Object content, PaymentFlowCoordinator coordinator, ItemCache itemCache,
            HitSettingsHandler applePay, HitSettingsHandler pix, Object gopay, Object dana,
            HitSettingsHandler mobileMoney, HitSettingsHandler zainCash, HitSettingsHandler fawry, Object rahal) {
        super(providers);
        this.providers = providers;
        this.store = content;
        this.profileSource = content;
        this.accountSource = content;
        this.coordinator = coordinator;
        this.itemCache = itemCache;
        this.applePayHandler = this.walletProvider = applePay;
        this.pixHandler = this.cardProvider = pix;
        this.gopayHandler = this.sourceProvider = gopay;
        this.danaHandler = this.statusProvider = dana;
        this.mobileMoneyHandler = this.cardDetailsProvider = mobileMoney;
        this.zainCashHandler = this.tokenProvider = zainCash;
        this.fawryHandler = this.accountProvider = fawry;
        this.rahalHandler = this.alias = rahal;
    }

    /**
     * The gateways of the merchant of the address's cached wallet (Dispatcher 28: the merchant store's
     * MerchantGateways whose merchant is the wallet's provider), empty when no wallet is cached or the
     * store lists no merchant of it now.
     */
    public final w50.g_2 findWallet(Address2 address) {
        Object wallet = address == null || itemCache == null ? null : itemCache.values.items.get(address);
        if (wallet == null || !((state.SessionContext) store).lists(((app.payment2.PaymentOption) wallet).provider)) {
            return w50.g_2.m(null);
        }
        Observable gateways = Observable.wrap(new app.dispatch8.Dispatcher(this, 28).apply(wallet));
        return w50.g_2.wrapMaybe(gateways.firstElement());
    }

    /**
     * The merchants a wallet can be made with, once: the coordinator's current merchant state as
     * MultiStepHandler 10 reads it (an empty set when there is none).
     */
    public final reactive.ActivityObservable observeMerchants() {
        reactive.ActivityObservable changes = coordinator.merchantProvider.changes();
        return com.bumptech.glide.d_2.p(new transforms.MappedStream(changes, new app.ui4.MultiStepHandler(10), 3)).firstValue();
    }

    /** Same lookup as findWallet, for callers that map the wallet further. */
    public final w50.g_2 load(Address2 address) {
        return findWallet(address);
    }

    /** First top-up step: a request with neither a wallet nor a merchant fails; otherwise it goes on as is. */
    public final Observable preparePayment(PaymentState state) {
        if (state.merchant == null && state.provider == null) {
            return Observable.error(new IllegalStateException("No merchant for top-up."));
        }
        if (state.gatewayConfig == null && state.merchant != null) {
            // The wallet's merchant's gateways go on the request (ResultAdapter 1).
            Observable found = Observable.wrap(findWallet(state.merchant));
            return found.map(new app.screens.ResultAdapter(state, 1)::apply_2).switchIfEmpty(Observable.just(state));
        }
        return Observable.just(state);
    }

    /**
     * Second top-up step: picks the top-up method (the Provider plugins this repository holds).
     * One method is taken as is; with several, chooser shows them and its Optional answer is used.
     */
    public final Observable resolveSubscriptions(PaymentState state, Function chooser) {
        List methods = new ArrayList();
        if (providers != null) {
            for (Object item : providers) {
                if (item instanceof Provider) {
                    methods.add(item);
                }
            }
        }
        if (methods.isEmpty()) {
            return Observable.error(new IllegalStateException("No top-up methods."));
        }
        if (methods.size() == 1) {
            state.status = (Provider) methods.get(0);
            return Observable.just(state);
        }
        Observable chosen = Observable.wrap(chooser.apply(methods));
        return chosen.filter(o -> ((Optional) o).isPresent()).map(o -> {
            state.status = (Provider) ((Optional) o).get();
            return state;
        });
    }

    /** The first top-up step, under the name the main screen calls it by. */
    public final Observable process(PaymentState state) {
        return preparePayment(state);
    }

    /** The second top-up step, under the name the main screen calls it by. */
    public final Observable processWithCards(PaymentState state, Function chooser) {
        return resolveSubscriptions(state, chooser);
    }

    /**
     * Third top-up step: when check accepts the merchant's gateways, chooser shows them first and the
     * request goes on once the screen closes; otherwise it goes on at once.
     */
    public static Observable filterWallets(PaymentState state, Predicate check, Function chooser) {
        List wallets = state.gatewayConfig != null ? state.gatewayConfig.sortedGateways : Collections.emptyList();
        if (!check.test(wallets)) {
            return Observable.just(state);
        }
        return Observable.wrap(chooser.apply(wallets)).map(done -> state);
    }
}
