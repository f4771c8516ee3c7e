package app.di;
import app.inject.Provider;

import app.core.OrderRecord;
import app.experiments.FeatureFlags;
import app.format.PriceFormatter;
import app.navigation.OrderNavigator;
import app.payment.PaymentComponent;
import app.payments.selection.PaymentMethodSelector;
import app.settings.Settings;
import app.tariffs.TariffsSource;

/**
 * What the order screen takes from the dependency graph when it is injected: the app-wide parts, the
 * navigation, the payment component and providers of the order flow's stores.
 */
public abstract class OrderComponent {

    /** The app-wide parts the order screen reads. */
    public interface App {
        OrderRecord viewContext();

        Settings settings();
    }

    /** The screen navigation the order screen uses. */
    public interface Navigation {
        OrderNavigator orderNavigator();
    }

    public final App app;
    public final Navigation navigation;
    public final PaymentComponent payments;
    public final Provider accountSourceProvider;
    public final Provider pricingProvider;
    public final Provider flowStoreProvider;

    protected OrderComponent(App app, Navigation navigation, PaymentComponent payments,
                             Provider accountSourceProvider, Provider pricingProvider, Provider flowStoreProvider) {
        this.app = app;
        this.navigation = navigation;
        this.payments = payments;
        this.accountSourceProvider = accountSourceProvider;
        this.pricingProvider = pricingProvider;
        this.flowStoreProvider = flowStoreProvider;
    }

    public abstract TariffsSource tariffsSource();

    public abstract PaymentMethodSelector paymentMethodSelector();

    public abstract com.google.android.material.datepicker.i_2 datePickerSource();

    public abstract PriceFormatter priceFormatter();

    public abstract com.google.firebase.messaging.s_2 walletTariffs();

    public abstract FeatureFlags featureFlags();
}
