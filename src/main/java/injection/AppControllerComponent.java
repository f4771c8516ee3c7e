package injection;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;
import app.phone.PhoneNumbers;
import app.processor.Processor;
import app.settings.Settings;
import coordination.TopUpCoordinator;
import events.EventBus;
import gateways.ApplePayService;
import gateways.DanaService;
import gateways.FawryService;
import gateways.GoPayService;
import gateways.MobileMoneyService;
import gateways.PixService;
import gateways.RahalService;
import gateways.ZainCashService;
import limitsource.TopUpLimitSource;
import payments.PaymentHandler;
import topup.FeeCalculator;
import topup.MinimumAmountLoader;

/**
 * The controllers' component, made once by the processor: the app-wide event bus and settings,
 * the wallet's top-up coordinator over the processor's screen opener, and one service per payment
 * gateway (each made on first use).
 */
public final class AppControllerComponent extends ControllerComponent {
    /** The app-wide members, over the processor. */
    static final class Members extends AppMembers {
        private final EventBus eventBus = new EventBus();
        private final Settings settings = new Settings();

        Members(Processor processor) {
            // The app's settings as the processor was started with them.
            settings.storage.values.appSettings = processor.appSettings;
            apiClientProvider = () -> processor.hub.reconnector.apiClient;
        }

        @Override
        public EventBus eventBus() {
            return eventBus;
        }

        @Override
        public Settings settings() {
            return settings;
        }
    }

    private final Processor processor;

    public AppControllerComponent(Processor processor) {
        super(new Members(processor));
        this.processor = processor;
        ProviderSupplier coordinator = Memoizer.memoize(() -> new TopUpCoordinator(processor.observableFactory, processor.config));
        walletModule = () -> (TopUpCoordinator) coordinator.get();
        applePayProvider = Memoizer.memoize(ApplePayService::new)::get;
        pixProvider = Memoizer.memoize(PixService::new)::get;
        mobileMoneyProvider = Memoizer.memoize(MobileMoneyService::new)::get;
        goPayProvider = Memoizer.memoize(GoPayService::new)::get;
        danaProvider = Memoizer.memoize(DanaService::new)::get;
        zainCashProvider = Memoizer.memoize(ZainCashService::new)::get;
        rahalProvider = Memoizer.memoize(RahalService::new)::get;
        fawryProvider = Memoizer.memoize(FawryService::new)::get;
    }

    /** The wallet's selected card: the user's default stored card (else the first), as the cards list keeps them. */
    @Override
    public PaymentHandler cardSelection() {
        topup.StoredCards cards = new topup.StoredCards(processor.appComponent.tripRepository.storeComponent.cardFormatter().cards);
        return new PaymentHandler((java.util.function.Supplier<Object>) cards::selected);
    }

    // The server sends no top-up limits in this version (no message carries them): the limits load as none, so the
    // screen has no minimum or maximum to check (both stay null).
    @Override
    public TopUpLimitSource maximumLimitSource() {
        return AppControllerComponent::noLimits;
    }

    @Override
    public MinimumAmountLoader minimumAmountLoader() {
        return new MinimumAmountLoader(AppControllerComponent::noLimits);
    }

    // Nor does it give a top-up fee: the fee is not shown.
    @Override
    public FeeCalculator feeCalculator() {
        return (params, amount, card) -> reactive.Observable.empty();
    }

    private static reactive.SingleValue noLimits() {
        return new reactive.SingleValue<Object>() {
            @Override
            protected void subscribeActual(app.functions.Observer observer) {
                reactive.Observable.just(java.util.Collections.emptyMap()).subscribe(observer);
            }
        };
    }

    /** The sign-in screens' phone number helper, over the processor's phone resolver. */
    @Override
    public Object phoneFormatter() {
        return new PhoneNumbers(processor.getAnalytics());
    }
}
