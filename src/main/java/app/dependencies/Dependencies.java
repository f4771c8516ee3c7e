package app.dependencies;

import javax.inject.Provider;

import app.core.CoreComponent;
import app.payments.PaymentsModule;
import app.payments.TopUpRepository;
import app.processor.Processor;
import app.support.UrlOpener;
import app.topup.TopUpService;
import app.wallet.WalletApi;
import app.wallet.WalletUseCase;
import gateway.PaymentGateway;

/**
 * What the wallet top-up confirmation (WalletTopUpPresenter) takes from the app, over the processor: the wallet's
 * server calls (through the processor's API client) and its store, the payment gateway, the browser the gateways'
 * links open in, and the core component's tracker settings.
 */
public final class Dependencies {
    /** The payments part of the graph: its gateway. */
    public static final class PaymentsComponent {
        private final PaymentGateway gateway = new gateway.StoredCardGateway();

        public PaymentGateway paymentGateway() {
            return gateway;
        }
    }

    public final Processor processor;
    public final Provider<PaymentsModule> paymentsModuleProvider = PaymentsModule::new;
    public final PaymentsComponent paymentsComponent = new PaymentsComponent();
    public final Provider<UrlOpener> browserProvider;
    public final CoreComponent core;

    public Dependencies(Processor processor) {
        this.processor = processor;
        this.browserProvider = () -> new UrlOpener((com.lanviren.taxi.customer.application.PassengerApp) app.sdk.AppContext.get());
        this.core = processor.appComponent.tripRepository.core;
    }

    public WalletApi walletApi() {
        return new WalletApi(processor.appComponent.walletStore(), this::request);
    }

    public WalletUseCase walletUseCase() {
        // The 3-D Secure confirmation of a top-up has no server message in this version.
        TopUpService service = new TopUpService(payload -> reactive.Completable.error(new UnsupportedOperationException("No 3-D Secure confirmation of a top-up in this build")));
        return new WalletUseCase(new TopUpRepository(service), this::request);
    }

    /** One request to the server through the processor's API client; its answer, once. */
    private reactive.Single request(Object message) {
        return processor.hub.reconnector.apiClient.api.request(message);
    }
}
