package app.preferences;

import app.api.PaymentMethod;

/** The payment methods the passenger chose before, stored under tags ("paymentMethodTag", "secondPaymentMethodTag"). */
public interface PaymentPreferences {
    /** The payment method stored under the tag, or null. */
    PaymentMethod read(String tag);
}
