package injection;

import javax.inject.Provider;

import app.settings.Settings;
import coordination.TopUpCoordinator;
import events.EventBus;
import limitsource.TopUpLimitSource;
import payments.PaymentHandler;
import topup.FeeCalculator;
import topup.MinimumAmountLoader;

/**
 * The component that controllers inject from: the app-wide members, the wallet module, the
 * payment gateway services (through providers) and the controllers' own members. The graph that
 * builds it supplies them.
 */
public abstract class ControllerComponent {
    /** The app-wide members. */
    public abstract static class AppMembers {
        public Provider apiClientProvider;

        public abstract EventBus eventBus();

        public abstract Settings settings();
    }

    /** Where the wallet's screens come from. */
    public interface WalletModule {
        TopUpCoordinator topUpCoordinator();
    }

    public final AppMembers app;
    public WalletModule walletModule;
    public Provider applePayProvider;
    public Provider pixProvider;
    public Provider mobileMoneyProvider;
    public Provider goPayProvider;
    public Provider danaProvider;
    public Provider zainCashProvider;
    public Provider rahalProvider;
    public Provider fawryProvider;

    public ControllerComponent(AppMembers app) {
        this.app = app;
    }

    public abstract PaymentHandler cardSelection();

    public abstract TopUpLimitSource maximumLimitSource();

    public abstract MinimumAmountLoader minimumAmountLoader();

    public abstract FeeCalculator feeCalculator();

    public abstract Object phoneFormatter();
}
