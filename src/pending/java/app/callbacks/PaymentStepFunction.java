package app.callbacks;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.view.Surface;

import app.api.ApiFee;
import app.api.PaymentAmount;
import app.api.Provider;
import app.api.Provider;

import app.camera.CaptureSession;
import app.camera.OpenerCallback;
import app.camera.SessionOpener;
import app.camera.SessionStateCallback;
import app.camera.StateCallbackList;
import app.camera.Utils;

import app.cameracompat.InputConfigurationCompat;
import app.cameracompat.OutputConfigurationCompat;
import app.cameracompat.SessionConfigurationCompat;

import app.cameraimpl.CaptureConfig;
import app.cameraimpl.DeferrableSurface;
import app.cameraimpl.MutableOptionsBundle;
import app.cameraimpl.MutableTagBundle;
import config.OptionsBundle;
import app.cameraimpl.OutputConfig;
import config.ReadableConfig;
import app.cameraimpl.SessionConfig;
import app.cameraimpl.TagBundle;

import app.cameraoptions.CameraOptions;
import app.capture.CaptureRequests;
import payment.card.CardInfo;
import app.combine.ValueCombiner;
import com.google.common.util.concurrent.ListenableFuture;
import app.executors.SequentialExecutor;
import transforms.MappedStream;
import functions.Callback;
import app.futures.util.AsyncTransform;
import app.futures.FailedFuture;
import app.payment2.MerchantGateways;
import app.payment2.PaymentState;
import payments.PaymentHandler;
import logging.Logger;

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
import app.timezone.TimezoneOffset;
import app.ui4.MultiStepHandler;
import app.wallet.WalletCreator;
import payments.PaymentHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.function.Function;

/**
 * Multi-purpose callback. For invoke, kind picks the branch and how first, second and third are
 * cast; apply ignores kind and always reads them as capture session, session config and camera
 * device.
 */
public final class PaymentStepFunction implements Callback, AsyncTransform {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes first, second and third before kind. Callers must pass objects whose types match the
     * casts of the branch that kind selects, or invoke throws ClassCastException.
     */
    public PaymentStepFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            // Looks up the payment option whose address equals the given one. A null address or no
            // match gives an empty Optional, never null.
            case 0:
                {
                    PaymentFlowCoordinator coordinator = (PaymentFlowCoordinator) first;
                    Address2 address = (Address2) second;
                    Currency2 currency = (Currency2) third;
                    Collection collection = (Collection) value;
                    // Dereferences the coordinator so a null first fails here, even though the
                    // lookup is static.
                    coordinator.getClass();
                    return (Optional) PaymentFlowCoordinator.findMatchingMerchant(address, collection).map(new OptionMapper(currency, 1)).orElse(Optional.empty());
                }
            // Builds the payment stream for a method kind. Branches follow methodKind.ordinal(),
            // not constant names, so reordering Provider silently changes which provider
            // each value reaches.
            case 1:
                {
                    WalletRepository repository = (WalletRepository) first;
                    androidx.fragment.app.n_2 cardInfo = (CardInfo) second;
                    PaymentState state = (PaymentState) third;
                    Provider methodKind = (Provider) value;
                    // Read once before the switch because ordinals 5, 7 and 12 all share this
                    // handler.
                    PaymentHandler mobileMoneyHandler = (PaymentHandler) repository.mobileMoneyHandler;
                    int ordinal = methodKind.ordinal();
                    EmptyObservable empty = EmptyObservable.INSTANCE;
                    Observable result;
                    switch (ordinal) {
                        case 1:
                            // With no card info this falls back to the same empty observable the
                            // default branch uses, instead of emitting a fee.
                            result = cardInfo != null ? Observable.of((ApiFee) ((Ride) cardInfo.a).fee) : com.bumptech.glide.d_2.o(empty);
                            break;
                        case 2:
                        case 6:
                            {
                                PaymentHandler applePayHandler = (PaymentHandler) repository.applePayHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                Provider provider;
                                // Ordinals 2 and 6 share this branch. Any kind other than
                                // BY_NATIVE_APPLE_PAY that reaches it is sent as
                                // Provider.BY_STRIPE_APPLE_PAY.
                                if (methodKind == Provider.BY_NATIVE_APPLE_PAY) {
                                    provider = Provider.BY_NATIVE_APPLE_PAY;
                                } else {
                                    provider = Provider.BY_STRIPE_APPLE_PAY;
                                }
                                // Fails with NullPointerException on a missing handler before
                                // createPayment is called, so no payment is started without a
                                // handler to finish it.
                                applePayHandler.getClass();
                                Single payment = gateways.createPayment(provider, amount);
                                ApplePayFunction mapper = new ApplePayFunction(applePayHandler, provider, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 3:
                            {
                                PaymentHandler pixHandler = (PaymentHandler) repository.pixHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                pixHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_PIX, amount);
                                PixFunction mapper = new PixFunction(pixHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 4:
                            {
                                PaymentHandler gopayHandler = (PaymentHandler) repository.gopayHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                gopayHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_GOPAY, amount);
                                GopayFunction mapper = new GopayFunction(gopayHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        // Ordinals 5, 7 and 12 differ only in the Provider passed to
                        // createPayment; all three finish through MobileMoneyFunction.
                        case 5:
                            {
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                mobileMoneyHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_MTN, amount);
                                MobileMoneyFunction mapper = new MobileMoneyFunction(mobileMoneyHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 7:
                            {
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                mobileMoneyHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_MPESA, amount);
                                MobileMoneyFunction mapper = new MobileMoneyFunction(mobileMoneyHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 8:
                            {
                                PaymentHandler zainCashHandler = (PaymentHandler) repository.zainCashHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                zainCashHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_ZAIN_CASH, amount);
                                ZainCashFunction mapper = new ZainCashFunction(zainCashHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 9:
                            {
                                PaymentHandler fawryHandler = (PaymentHandler) repository.fawryHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                fawryHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_FAWRY, amount);
                                FawryFunction mapper = new FawryFunction(fawryHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 10:
                            {
                                PaymentHandler danaHandler = (PaymentHandler) repository.danaHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                danaHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_DANA_E_WALLET, amount);
                                DanaFunction mapper = new DanaFunction(danaHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 11:
                            {
                                PaymentHandler rahalHandler = (PaymentHandler) repository.rahalHandler;
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                rahalHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_RAHAL, amount);
                                RahalFunction mapper = new RahalFunction(rahalHandler, 0);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        case 12:
                            {
                                MerchantGateways gateways = state.gatewayConfig;
                                PaymentAmount amount = state.amount;
                                mobileMoneyHandler.getClass();
                                Single payment = gateways.createPayment(Provider.BY_ORANGE_MONEY, amount);
                                MobileMoneyFunction mapper = new MobileMoneyFunction(mobileMoneyHandler, 1);
                                payment.getClass();
                                result = com.bumptech.glide.d_2.o(new SingleToObservable(payment, mapper, 1));
                                break;
                            }
                        // Ordinal 0 and any unlisted ordinal yield an empty stream rather than an
                        // error.
                        default:
                            result = com.bumptech.glide.d_2.o(empty);
                            break;
                    }
                    return result;
                }
            // Picks the merchant for wallet creation. Exactly one merchant is used directly,
            // several wait on wallet and store state, and none is an error.
            case 2:
                {
                    WalletRepository repository = (WalletRepository) first;
                    PaymentState state = (PaymentState) second;
                    WalletCreator creator = (WalletCreator) third;
                    Collection collection = (Collection) value;
                    repository.getClass();
                    int size = collection.size();
                    Observable result;
                    if (size == 1) {
                        // Mutates the shared state in place: gateways is assigned first, then
                        // merchantId is copied from it, so both always refer to the same merchant.
                        state.merchant = (state.gatewayConfig = (MerchantGateways) collection.iterator().next()).merchantId;
                        result = Observable.just(state);
                    } else if (size > 1) {
                        // Several merchants: wait for the wallet state before choosing one.
                        ProfileSource profileSource = (ProfileSource) repository.profileSource;
                        ActivityObservable walletState = profileSource.walletState();
                        ActivityObservable changes = ((MultiHolder) profileSource.store).changes();
                        MultiStepHandler handler = new MultiStepHandler(10);
                        changes.getClass();
                        Observable combined = ActivityObservable.combineLatest(walletState, com.bumptech.glide.d_2.p(new MappedStream(changes, handler, 3)), new ValueCombiner(10)).toObservable();
                        MerchantSelectionFunction selection = new MerchantSelectionFunction(4, creator, collection);
                        combined.getClass();
                        result = com.bumptech.glide.d_2.o(new FlatMappedStream(combined, selection, 0));
                    } else {
                        // An empty collection is reported as an error rather than completing
                        // empty, so callers see why no wallet was created.
                        result = Observable.error(new IllegalArgumentException("Empty merchants for create wallet."));
                    }
                    return result;
                }
            // Applies the function to the incoming value and stores the result under key. Kind 3
            // has no case and falls to the default branch.
            case 4:
                {
                    AdvertisingInfoFetcher fetcher = (AdvertisingInfoFetcher) first;
                    Enum key = (Enum) second;
                    Function function = (Function) third;
                    fetcher.getClass();
                    return fetcher.update(key, function.apply(value));
                }
            // Recovers from a failed timestamp request. It logs the params, key and offset, then
            // emits the supplied offset as a one-element list so the error does not propagate.
            default:
                {
                    TimestampsStateNode node = (TimestampsStateNode) first;
                    String params = (String) second;
                    TimezoneOffset timezoneOffset = (TimezoneOffset) third;
                    Throwable error = (Throwable) value;
                    Logger logger = (Logger) node.log;
                    String key = timezoneOffset.key;
                    Long offset = timezoneOffset.offset;
                    logger.warn(Utils.concat("TimestampRequest failed for params: ", params, ", ", key,
                            ". For order creation would be used google timezone offset: ").append(offset).toString(), error);
                    return Optional.of(Collections.singletonList(timezoneOffset));
                }
        }
    }

    @Override
    public ListenableFuture apply(Object value) {
        CaptureSession session = (CaptureSession) first;
        SessionConfig sessionConfig = (SessionConfig) second;
        CameraDevice cameraDevice = (CameraDevice) third;
        List surfaces = (List) value;
        // The whole check-and-open runs under session.lock, so the state read and the state change
        // cannot interleave with other callers.
        synchronized (session.lock) {
            int stateIndex = Utils.ordinalOf(session.state);
            // State ordinal 2 opens the session. Ordinals 0, 1 and 4 fail with
            // IllegalStateException, and every other state fails with CancellationException.
            if (stateIndex != 0 && stateIndex != 1) {
                if (stateIndex == 2) {
                    // Cleared first so surfaces from an earlier attempt do not linger. If value
                    // holds more surfaces than deferrableSurfaces, get(i) throws
                    // IndexOutOfBoundsException.
                    session.configuredSurfaces.clear();
                    for (int i = 0; i < surfaces.size(); i++) {
                        session.configuredSurfaces.put((DeferrableSurface) session.deferrableSurfaces.get(i), (Surface) surfaces.get(i));
                    }
                    session.state = 4;
                    com.bumptech.glide.f_2.l("CaptureSession", "Opening capture session.");
                    StateCallbackList stateCallback = session.stateCallback;
                    List sessionCallbacks = sessionConfig.stateCallbacks;
                    // The session's own callback comes first, followed by the session config's
                    // callbacks wrapped as one list.
                    List callbacks = Arrays.asList(new SessionStateCallback[]{stateCallback, new StateCallbackList(1, sessionCallbacks)});
                    StateCallbackList combinedCallback = new StateCallbackList(2, callbacks);
                    Object baseOption = CameraOptions.BASE_OPTION;
                    CaptureConfig repeatingConfig = sessionConfig.repeatingCaptureConfig;
                    OptionsBundle options = repeatingConfig.options;
                    com.google.android.material.datepicker.i_2 cameraOptions = new CameraOptions(options, 3);
                    Set surfaceSet = new HashSet<>();
                    MutableOptionsBundle.create();
                    ArrayList captureCallbacks = new ArrayList<>();
                    MutableTagBundle.create();
                    // Copy the repeating capture config for the session parameters request.
                    surfaceSet.addAll(repeatingConfig.surfaces);
                    MutableOptionsBundle mutableOptions = MutableOptionsBundle.copyOf(repeatingConfig.options);
                    int templateType = repeatingConfig.templateType;
                    captureCallbacks.addAll(repeatingConfig.callbacks);
                    boolean useRepeatingSurface = repeatingConfig.useRepeatingSurface;
                    TagBundle tagBundle = repeatingConfig.tagBundle;
                    // Copies the tags into a new map so the request built below cannot change the
                    // repeating config's bundle.
                    ArrayMap tags = new ArrayMap<>();
                    for (String tagKey : (Set<String>) tagBundle.tagMap.keySet()) {
                        tags.put(tagKey, tagBundle.tagMap.get(tagKey));
                    }
                    TagBundle mutableTags = new MutableTagBundle(tags);
                    Map matchedConfigs = new HashMap<>();
                    // Existing output configurations are reused only when reuseOutputConfigs is
                    // set and the device runs API 35 or later; otherwise every output gets a new
                    // configuration.
                    if (session.reuseOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                        matchedConfigs = CaptureSession.matchOutputConfigurations(CaptureSession.collectOutputs(sessionConfig.outputConfigs), session.configuredSurfaces);
                    }
                    ArrayList outputConfigurations = new ArrayList<>();
                    String optionValue = (String) ((ReadableConfig) cameraOptions.b).retrieveOption(CameraOptions.OPTION_KEY, null);
                    for (OutputConfig outputConfig : (ArrayList<OutputConfig>) sessionConfig.outputConfigs) {
                        OutputConfigurationCompat configuration;
                        if (session.reuseOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                            configuration = (OutputConfigurationCompat) matchedConfigs.get(outputConfig);
                        } else {
                            configuration = null;
                        }
                        // Stream use cases are applied only to newly created configurations;
                        // reused ones keep whatever they already carry.
                        if (configuration == null) {
                            configuration = session.createOutputConfiguration(outputConfig, session.configuredSurfaces, optionValue);
                            if (session.streamUseCases.containsKey(outputConfig.surface)) {
                                long streamUseCase = (Long) session.streamUseCases.get(outputConfig.surface);
                                configuration.impl.setStreamUseCase(streamUseCase);
                            }
                        }
                        outputConfigurations.add(configuration);
                    }
                    ArrayList unwrappedConfigurations = CaptureSession.unwrapOutputConfigurations(outputConfigurations);
                    SessionOpener opener = session.opener;
                    opener.stateCallback = combinedCallback;
                    SequentialExecutor executor = opener.executor;
                    OpenerCallback openerCallback = new OpenerCallback(opener, 1);
                    SessionConfigurationCompat sessionConfiguration = new SessionConfigurationCompat(unwrappedConfigurations, executor, openerCallback);
                    // 5 is the value of CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG. An input
                    // configuration is attached only for that template, and only when the config
                    // provides one.
                    if (sessionConfig.repeatingCaptureConfig.templateType == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.inputConfiguration;
                        if (inputConfiguration != null) {
                            InputConfigurationCompat inputCompat = InputConfigurationCompat.wrap(inputConfiguration);
                            sessionConfiguration.impl.setInputConfiguration(inputCompat);
                        }
                    }
                    // Session parameters come from copies of the repeating config. A null request
                    // leaves them unset, and CameraAccessException becomes a failed future instead
                    // of being thrown.
                    try {
                        Object defaultOption = CaptureConfig.DEFAULT_OPTION;
                        ArrayList surfaceList = new ArrayList<>(surfaceSet);
                        OptionsBundle optionsCopy = OptionsBundle.from(mutableOptions);
                        ArrayList callbackList = new ArrayList<>(captureCallbacks);
                        TagBundle emptyTags = TagBundle.EMPTY;
                        ArrayMap tagCopy = new ArrayMap<>();
                        for (String tagKey : (Set<String>) mutableTags.tagMap.keySet()) {
                            tagCopy.put(tagKey, mutableTags.tagMap.get(tagKey));
                        }
                        TagBundle tagBundleCopy = new TagBundle(tagCopy);
                        CaptureRequest request = CaptureRequests.build(new CaptureConfig(surfaceList, optionsCopy, templateType, callbackList, useRepeatingSurface, tagBundleCopy, null), cameraDevice, session.templateParams);
                        if (request != null) {
                            sessionConfiguration.impl.setSessionParameters(request);
                        }
                    } catch (CameraAccessException e) {
                        return new FailedFuture(e, 1);
                    }
                    // Still holding session.lock when handing off to the opener, with the surfaces
                    // in deferrableSurfaces order.
                    return session.opener.openCaptureSession(cameraDevice, sessionConfiguration, session.deferrableSurfaces);
                }
                if (stateIndex != 4) {
                    String message = "openCaptureSession() not execute in state: ".concat(Utils.stateName(session.state));
                    CancellationException error = new CancellationException(message);
                    return new FailedFuture(error, 1);
                }
            }
            String message = "openCaptureSession() should not be possible in state: ".concat(Utils.stateName(session.state));
            IllegalStateException error = new IllegalStateException(message);
            return new FailedFuture(error, 1);
        }
    }
}
