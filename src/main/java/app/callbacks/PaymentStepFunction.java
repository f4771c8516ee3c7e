/*
 * Serves as one of five callbacks chosen by kind, reading its three constructor objects
 * differently for each kind. Kind 0 finds the merchant option matching an address in a collection
 * and maps it with a currency; kind 1 turns a Provider into a payment stream through the matching
 * handler of a WalletRepository and the gateway config of a PaymentState. Kind 2 picks the
 * merchant gateways for creating a wallet and writes them into that PaymentState, which kind 1
 * later reads; kind 4 updates an AdvertisingInfoFetcher entry. Every other kind recovers from a
 * failed timestamp request.
 */
package app.callbacks;


import app.api.ApiFee;
import app.api.PaymentAmount;
import app.api.Provider;
import app.api.Handler2;

import app.camera.Utils;



import payment.card.CardInfo;
import app.combine.ValueCombiner;
import transforms.MappedStream;
import functions.Callback;
import app.payment2.MerchantGateways;
import app.payment2.PaymentState;
import payments.PaymentHandler;

import app.message.Address2;
import app.message.Currency2;

import conversions.SingleToObservable;
import observables.EmptyObservable;
import streams.FlatMappedStream;
import app.profiles.ProfileSource;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import network.settings.Ride;
import app.holder4.MultiHolder;
import app.order.state.TimestampsStateNode;
import app.pickup.TimeSlot;
import app.ui4.MultiStepHandler;
import app.wallet.WalletCreator;
import payments.PaymentHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.function.Function;

/**
 * Multi-purpose callback. For apply, kind picks the branch and how first, second and third are
 * cast.
 */
public final class PaymentStepFunction implements Callback {
    /**
     * Fixed at construction; 3 and every value other than 0, 1, 2 and 4 reach the timestamp
     * recovery branch.
     */
    public final int kind;
    /**
     * Cast according to kind: coordinator, repository, fetcher or timestamp node.
     */
    public final Object first;
    /**
     * Cast according to kind: address, card info, payment state, enum key or request params.
     */
    public final Object second;
    /**
     * Cast according to kind: currency, payment state, wallet creator, function or time slot.
     */
    public final Object third;

    public PaymentStepFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                {
                    PaymentFlowCoordinator coordinator = (PaymentFlowCoordinator) first;
                    Address2 address = (Address2) second;
                    Currency2 currency = (Currency2) third;
                    Collection collection = (Collection) value;
                    coordinator.getClass();
                    // The OptionMapper result is itself an Optional that orElse unwraps, so a
                    // match gives the mapped Optional and no match gives Optional.empty();
                    // getClass() above only checks the coordinator for null, since the lookup is
                    // static.
                    return (Optional) PaymentFlowCoordinator.findMatchingMerchant(address, collection).map(new OptionMapper(currency, 1)).orElse(Optional.empty());
                }
            // Builds the payment stream for a method kind. Branches follow methodKind.ordinal(),
            // not constant names, so reordering Provider silently changes which provider
            // each value reaches.
            case 1:
                {
                    WalletRepository repository = (WalletRepository) first;
                    // Read only when the ordinal is 1, so it may be null for every other provider.
                    androidx.fragment.app.n_2 cardInfo = (CardInfo) second;
                    PaymentState state = (PaymentState) third;
                    Provider methodKind = (Provider) value;
                    // Read up front because ordinals 5, 7 and 12 all use this one handler, each
                    // with a different Handler2 gateway.
                    PaymentHandler mobileMoneyHandler = (PaymentHandler) repository.mobileMoneyHandler;
                    int ordinal = methodKind.ordinal();
                    EmptyObservable empty = EmptyObservable.INSTANCE;
                    Observable result;
                    switch (ordinal) {
                        case 1:
                            // Ordinal 1 needs no gateway: it emits the fee of the card's Ride, or
                            // the wrapped empty stream when cardInfo is null.
                            result = cardInfo != null ? Observable.of((ApiFee) ((Ride) cardInfo.a).fee) : com.bumptech.glide.d_2.o(empty);
                            break;
                        case 2:
                        case 6:
                            {
                                PaymentHandler applePayHandler = (PaymentHandler) repository.applePayHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                Provider provider;
                                // Ordinals 2 and 6 share this path; the provider is
                                // BY_NATIVE_APPLE_PAY only when methodKind is that constant, and
                                // BY_STRIPE_APPLE_PAY otherwise.
                                if (methodKind == Provider.BY_NATIVE_APPLE_PAY) {
                                    provider = Provider.BY_NATIVE_APPLE_PAY;
                                } else {
                                    provider = Provider.BY_STRIPE_APPLE_PAY;
                                }
                                // In every branch that uses a gateway, getClass() checks the
                                // handler for null before the gateway task is requested, so a
                                // missing handler fails without any gateway call.
                                applePayHandler.getClass();
                                // Handler2.valueOf(provider.name()) requires Handler2 to have a
                                // constant of the same name; a missing name throws
                                // IllegalArgumentException.
                                Single payment = gateways.getGatewayTask(Handler2.valueOf(provider.name()), currency);
                                ApplePayFunction mapper = new ApplePayFunction(applePayHandler, provider, 0);
                                payment.getClass();
                                // SingleToObservable turns the gateway Single into the returned
                                // stream with the handler-specific mapper.
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 3:
                            {
                                PaymentHandler pixHandler = (PaymentHandler) repository.pixHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                pixHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_PIX, currency);
                                PixFunction mapper = new PixFunction(pixHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 4:
                            {
                                PaymentHandler gopayHandler = (PaymentHandler) repository.gopayHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                gopayHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_GOPAY, currency);
                                GopayFunction mapper = new GopayFunction(gopayHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 5:
                            {
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                mobileMoneyHandler.getClass();
                                // Ordinals 5, 7 and 12 differ only in the gateway asked for (MTN,
                                // M-Pesa, Orange Money); all three use MobileMoneyFunction kind 1
                                // over the same handler.
                                Single payment = gateways.getGatewayTask(Handler2.BY_MTN, currency);
                                MobileMoneyFunction mapper = new MobileMoneyFunction(mobileMoneyHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 7:
                            {
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                mobileMoneyHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_MPESA, currency);
                                MobileMoneyFunction mapper = new MobileMoneyFunction(mobileMoneyHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 8:
                            {
                                PaymentHandler zainCashHandler = (PaymentHandler) repository.zainCashHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                zainCashHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_ZAIN_CASH, currency);
                                ZainCashFunction mapper = new ZainCashFunction(zainCashHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 9:
                            {
                                PaymentHandler fawryHandler = (PaymentHandler) repository.fawryHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                fawryHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_FAWRY, currency);
                                FawryFunction mapper = new FawryFunction(fawryHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 10:
                            {
                                PaymentHandler danaHandler = (PaymentHandler) repository.danaHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                danaHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_DANA_E_WALLET, currency);
                                DanaFunction mapper = new DanaFunction(danaHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 11:
                            {
                                PaymentHandler rahalHandler = (PaymentHandler) repository.rahalHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                rahalHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_RAHAL, currency);
                                RahalFunction mapper = new RahalFunction(rahalHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 12:
                            {
                                MerchantGateways gateways = state.gatewayConfig;
                                Currency2 currency = state.method;
                                mobileMoneyHandler.getClass();
                                Single payment = gateways.getGatewayTask(Handler2.BY_ORANGE_MONEY, currency);
                                MobileMoneyFunction mapper = new MobileMoneyFunction(mobileMoneyHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        default:
                            // Ordinal 0 and every ordinal above 12 get the wrapped EmptyObservable
                            // instead of an error.
                            result = com.bumptech.glide.d_2.o(empty);
                            break;
                    }
                    return result;
                }
            case 2:
                {
                    WalletRepository repository = (WalletRepository) first;
                    PaymentState state = (PaymentState) second;
                    WalletCreator creator = (WalletCreator) third;
                    Collection collection = (Collection) value;
                    repository.getClass();
                    // size is read once and splits into three cases: exactly one merchant,
                    // several, or none.
                    int size = collection.size();
                    Observable result;
                    if (size == 1) {
                        // With exactly one entry, that entry becomes state.gatewayConfig and its
                        // merchantId becomes state.provider, so the shared state is changed before
                        // it is emitted.
                        state.provider = (state.gatewayConfig = (MerchantGateways) collection.iterator().next()).merchantId;
                        result = Observable.just(state);
                    } else if (size > 1) {
                        // Several merchants: wait for the wallet state before choosing one.
                        ProfileSource profileSource = (ProfileSource) repository.profileSource;
                        ActivityObservable walletState = profileSource.walletState();
                        ActivityObservable changes = ((MultiHolder) profileSource.store).changes();
                        MultiStepHandler handler = new MultiStepHandler(10);
                        changes.getClass();
                        // ValueCombiner(10) joins the latest wallet state with the mapped store
                        // changes; MerchantSelectionFunction then flat-maps each combined value,
                        // using the creator and the full collection.
                        Observable combined = ActivityObservable.combineLatest(walletState, com.bumptech.glide.d_2.p(new MappedStream(changes, handler, 3)), new ValueCombiner(10)).toObservable();
                        MerchantSelectionFunction selection = new MerchantSelectionFunction(4, creator, collection);
                        combined.getClass();
                        result = com.bumptech.glide.d_2.o(new FlatMappedStream(combined, selection, 0));
                    } else {
                        // An empty collection is delivered as an error stream, so the failure
                        // reaches the subscriber and nothing is thrown here.
                        result = Observable.error(new IllegalArgumentException("Empty merchants for create wallet."));
                    }
                    return result;
                }
            case 4:
                {
                    AdvertisingInfoFetcher fetcher = (AdvertisingInfoFetcher) first;
                    Enum key = (Enum) second;
                    Function function = (Function) third;
                    fetcher.getClass();
                    // Applies function to the incoming value and stores the result under key;
                    // whatever update returns becomes this callback's result.
                    return fetcher.update(key, function.apply(value));
                }
            // Recovers from a failed timestamp request. It logs the params, zone and start, then
            // emits the asked slot as a one-element list so the error does not propagate.
            default:
                {
                    TimestampsStateNode node = (TimestampsStateNode) first;
                    String params = (String) second;
                    // third is the asked slot (TimestampsStateNode), kept as it is: its zone is the one the
                    // device found for the pickup.
                    TimeSlot timezoneOffset = (TimeSlot) third;
                    Throwable error = (Throwable) value;
                    logging.Logger2 logger = node.log;
                    // The zone and start are used only in the warning text; with params "a=1",
                    // zone "UTC" and start 0, the message reads "...params: a=1, UTC. ...offset:
                    // 0".
                    String key = timezoneOffset.timeZone;
                    Long offset = timezoneOffset.start;
                    logger.warn(Utils.concat("TimestampRequest failed for params: ", params, ", ", key,
                            ". For order creation would be used google timezone offset: ").append(offset).toString(), error);
                    // The error is logged but not rethrown; Optional.of wraps an unmodifiable
                    // one-element list that holds the asked slot as the only result.
                    return Optional.of(Collections.singletonList(timezoneOffset));
                }
        }
    }
}
