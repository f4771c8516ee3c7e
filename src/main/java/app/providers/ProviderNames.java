/*
 * Maps each payment provider constant to the label shown for it through one static switch, with no
 * state kept between calls.
 */
package app.providers;

import app.api.Provider;

/** The brand names of the payment providers, as shown to the user (they are not translated). */
public final class ProviderNames {
    private ProviderNames() {
    }

    public static String nameOf(Provider provider) {
        switch (provider) {
            case BY_COUPON:
                return "Coupon";
            case BY_CARD:
                return "Card";
            // The three Apple Pay constants fall through to one label, so the shown name does not
            // tell them apart.
            case BY_NATIVE_APPLE_PAY:
            case BY_STRIPE_APPLE_PAY:
            case BY_APPLE:
                return "Apple Pay";
            case BY_PIX:
                return "Pix";
            case BY_GOPAY:
                return "GoPay";
            case BY_MTN:
                return "MTN MoMo";
            case BY_MPESA:
                return "M-Pesa";
            case BY_ZAIN_CASH:
                return "Zain Cash";
            case BY_FAWRY:
                return "Fawry";
            case BY_DANA_E_WALLET:
                return "DANA";
            case BY_RAHAL:
                return "Rahal";
            case BY_ORANGE_MONEY:
                return "Orange Money";
            case BY_GOOGLE:
                return "Google Pay";
            // Any constant without its own case shows its raw enum name, unchanged. Switching on a
            // null provider throws NullPointerException before any case is tried.
            default:
                return provider.name();
        }
    }
}
