package app.preferences;

import app.checkout.screens.PaymentMethod;

/** The payment methods the passenger chose before, stored under tags ("paymentMethodTag", "secondPaymentMethodTag"), and the remote configuration that names the default one. */
public abstract class PaymentPreferences {
    /** The remote configuration ("default_payment_method"). */
    public ConfigHolder config;

    /** The payment method stored under the tag, or null. */
    public abstract PaymentMethod read(String tag);
}
