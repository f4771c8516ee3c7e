/*
 * Keeps the gateways, loaders and stores it is constructed with and builds a WalletPaymentStore
 * over the same client. loadMerchantState feeds four inputs into one StateCombiner: the client's
 * values, two mapped views of merchantProvider's changes, and the Fawry store's charge updates
 * seeded with the current charge. observe wraps that stream. createFawryPayment and
 * createPixPayment request a gateway task for their provider in the money's currency, then chain a
 * PaymentStep and a PaymentRequestFunction over its result. findMatchingMerchant is static and
 * picks the option whose merchant equals an address.
 */
package app.callbacks;
import app.callbacks.PaymentRequestFunction;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import app.analytics.AnalyticsSink;
import app.api.PaymentAmount;
import app.api.Provider;
import cache.MonthIndex;

import app.dispatch8.AssetLoader;
import app.dispatch8.ChannelLoader;
import app.dispatch8.ContentIndex;
import app.dispatch8.FeedCoordinator;
import app.dispatch8.ItemCache;
import app.dispatch8.LookupIndex;
import app.dispatch8.ProfileLoader;
import app.dispatch8.SessionLoader;
import app.dispatch8.RecordLoader;
import app.dispatch8.StateLoader;

import transforms.MappedStream;
import app.payment2.MerchantGateways;
import app.payment2.PaymentOption;

import app.message.Address2;
import app.message.Money;

import app.payment.charge.ChargeRecord;
import reactive.ActivityObservable;
import reactive.Single;
import app.ui.animation.AnimationStyle;
import app.errors.ErrorConsumer;
import app.rx.RxSchedulers;
import app.session.SessionHolder;
import singles.SingleMapper;
import app.holder4.MultiHolder;
import app.ui4.MultiStepHandler;

public final class PaymentFlowCoordinator {

    /**
     * Supplies the item values that open the merchant-state combination, and is the source
     * WalletPaymentStore is built over.
     */
    public final ItemCache client;
    /**
     * Its changes() stream is requested twice in loadMerchantState, once for each MultiStepHandler
     * (kinds 10 and 8).
     */
    public final MultiHolder merchantProvider;
    /**
     * Its store provides both the charge update stream and the current charge that seeds it in
     * loadMerchantState.
     */
    public final FeedCoordinator fawryState;
    public final ContentIndex pixState;
    public final BaseHost configProvider;
    public final AnimationStyle priceFormatter;
    public final StateLoader paymentGateway;
    public final ProfileLoader walletGateway;
    public final ChannelLoader cardGateway;
    public final RecordLoader deviceInfo;
    public final AssetLoader orderGateway;
    public final LookupIndex cardState;
    /** Only held: AppComponentGraph passes its AnalyticsSink here, AppComponent2 its RetryPolicy. */
    public final Object analytics;
    public final SessionHolder sessionManager;
    /** The payment updates and the cached wallets, over client, as the wallet screen reads them. */
    public final WalletPaymentStore store;

    public PaymentFlowCoordinator(
            ItemCache client,
            MultiHolder merchantProvider,
            FeedCoordinator fawryState,
            SessionLoader orderRepository,
            ContentIndex pixState,
            BaseHost configProvider,
            AnimationStyle priceFormatter,
            StateLoader paymentGateway,
            ProfileLoader walletGateway,
            ChannelLoader cardGateway,
            RecordLoader deviceInfo,
            AssetLoader orderGateway,
            LookupIndex cardState,
            Object analytics,
            SessionHolder sessionManager) {
        this.client = client;
        this.merchantProvider = merchantProvider;
        this.fawryState = fawryState;
        this.pixState = pixState;
        this.configProvider = configProvider;
        this.priceFormatter = priceFormatter;
        this.paymentGateway = paymentGateway;
        this.walletGateway = walletGateway;
        this.cardGateway = cardGateway;
        this.deviceInfo = deviceInfo;
        this.orderGateway = orderGateway;
        this.cardState = cardState;
        this.analytics = analytics;
        this.sessionManager = sessionManager;
        // Built from the same client passed in, so store and loadMerchantState read one ItemCache.
        this.store = new WalletPaymentStore(client);
    }

    /** The payment challenge's part: its provider gives the one manager of this coordinator's secure sessions. */
    private final app.secure.SecureSessionManager secureSessions = new app.secure.SecureSessionManager();
    /**
     * Instance field initializers run before the constructor body even though they appear after
     * it; the lambda captures this coordinator and hands back the same secureSessions instance on
     * every call.
     */
    public final Object challengeComponent = new app.repo.ChallengeComponent(() -> secureSessions);

    /** The menu reads the merchant state as merchantRepository.observe(). */
    public final PaymentFlowCoordinator merchantRepository = this;

    /**
     * Each call runs loadMerchantState again and so builds a new combined chain over the shared
     * sources.
     */
    public final w50.l observe() {
        return w50.l.wrapStream(loadMerchantState());
    }

    public final ActivityObservable loadMerchantState() {
        ActivityObservable items = client.getValues();
        MultiHolder holder = merchantProvider;
        ActivityObservable changes = holder.changes();
        MultiStepHandler handler = new MultiStepHandler(10);
        // getClass() serves only to throw NullPointerException at once if changes() returned null,
        // before the stream is wrapped.
        changes.getClass();

        ActivityObservable mapped = com.bumptech.glide.d_2.p(new MappedStream(changes, handler, 3));

        // A second, separate changes() stream, mapped with handler kind 8 instead of 10.
        ActivityObservable otherChanges = holder.changes();
        MultiStepHandler otherHandler = new MultiStepHandler(8);
        otherChanges.getClass();

        ActivityObservable otherMapped = com.bumptech.glide.d_2.p(new MappedStream(otherChanges, otherHandler, 3));

        MonthIndex index = fawryState.store;
        ActivityObservable updates = index.updates;
        CurrentCharge charge = index.charge;

        // Seeds the updates with the current charge's info value; a missing charge or a null value
        // both give Optional.empty(), so the fourth input has a value before any update arrives.
        ActivityObservable withInitial = updates.startWith(Optional.ofNullable(charge != null ? charge.info.value : null));
        // One scheduler is used both for the fourth input's subscription and for the whole
        // combined chain.
        reactive.Clock scheduler = schedulers.SchedulerPool.DEFAULT;

        // StateCombiner(18) merges the latest value from each of the four inputs, and startWith
        // places Optional.empty() ahead of the combined values.
        return ActivityObservable
                .combineLatest(
                        items,
                        mapped,
                        otherMapped,
                        withInitial.subscribeOn(scheduler),
                        new StateCombiner(18)
                )
                .startWith(Optional.empty())
                .subscribeOn(scheduler);
    }

    /**
     * Creates a Fawry payment, then chains PaymentStep kind 2 and PaymentRequestFunction kind 5, which carries
     * the address and money, in that order.
     */
    public final Single createFawryPayment(Address2 address,
                                           MerchantGateways gateways,
                                           Money money) {
        // Converting the amount and requiring a non-null result makes a missing amount fail before
        // any gateway request is made.
        PaymentAmount amount = e4_2.g(money.amount);
        Objects.requireNonNull(amount);

        Single payment = gateways.getGatewayTask(app.api.Handler2.BY_FAWRY, money.currency);
        PaymentStep step = new PaymentStep(this, 2);
        payment.getClass();
        // The second SingleMapper wraps the first, so orderStep receives what the kind-2 step
        // produced from the gateway result.
        Single stepped = com.bumptech.glide.d_2.q(new SingleMapper(payment, step, 0));
        PaymentRequestFunction orderStep = new PaymentRequestFunction(this, address, money, 5);
        stepped.getClass();
        return com.bumptech.glide.d_2.q(new SingleMapper(stepped, orderStep, 0));
    }

    /**
     * Same chain as createFawryPayment but for Provider.BY_PIX, using PaymentStep kind 0 and
     * PaymentRequestFunction kind 1.
     */
    public final Single createPixPayment(Address2 address,
                                         MerchantGateways gateways,
                                         Money money) {
        // Same non-null amount check as the Fawry path, done before the gateway request.
        PaymentAmount amount = e4_2.g(money.amount);
        Objects.requireNonNull(amount);

        // Requests Handler2.BY_PIX in the money's currency; step kinds 0 and 1 take the place of
        // the Fawry path's 2 and 5.
        Single payment = gateways.getGatewayTask(app.api.Handler2.BY_PIX, money.currency);
        PaymentStep step = new PaymentStep(this, 0);
        payment.getClass();
        Single stepped = com.bumptech.glide.d_2.q(new SingleMapper(payment, step, 0));
        PaymentRequestFunction orderStep = new PaymentRequestFunction(this, address, money, 1);
        stepped.getClass();
        return com.bumptech.glide.d_2.q(new SingleMapper(stepped, orderStep, 0));
    }

    /**
     * Returns the first option in the collection's iteration order whose merchant equals address;
     * a null address returns empty without reading the collection, and no match also returns
     * empty. Example: with options whose merchants are X then A, an address A returns the second
     * option.
     */
    public static Optional findMatchingMerchant(Address2 address,
            Collection collection) {
        if (address == null) {
            return Optional.empty();
        }

        // Every element is cast to PaymentOption, so any other element type throws
        // ClassCastException during the loop.
        for (PaymentOption option : (Collection<PaymentOption>) collection) {
            Address2 optionAddress = option.merchant;
            Address2 none = Address2.NONE;

            if (address.equals(optionAddress)) {
                return Optional.of(option);
            }
        }

        return Optional.empty();
    }
}
