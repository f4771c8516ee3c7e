/*
 * Maps a payment provider to the brand name shown for it: null gives an empty text, listed brands
 * get fixed names, and any other provider falls back to its enum constant's name. displayName and
 * of return exactly what resolve does; the kind field is only stored by the constructor.
 */
package app.payment;

import app.api.Provider;

// Display names of the payment providers that are brands (cards and coupons take their titles
// from the screen's strings instead).
public final class Resolver {
    public final int kind;

    public Resolver(int kind) {
        this.kind = kind;
    }

    public static String resolve(Provider provider) {
        // A switch on a null enum throws NullPointerException, so null is answered first with an
        // empty text.
        if (provider == null) return "";
        switch (provider) {
            case BY_COUPON: return "Coupon";
            case BY_CARD: return "Card";
            // All three Apple Pay providers fall through to the same name.
            case BY_NATIVE_APPLE_PAY:
            case BY_STRIPE_APPLE_PAY:
            case BY_APPLE: return "Apple Pay";
            case BY_GOOGLE: return "Google Pay";
            case BY_PIX: return "Pix";
            case BY_GOPAY: return "GoPay";
            case BY_MTN: return "MTN Mobile Money";
            case BY_MPESA: return "M-PESA";
            case BY_ZAIN_CASH: return "Zain Cash";
            case BY_FAWRY: return "Fawry";
            case BY_DANA_E_WALLET: return "DANA";
            case BY_RAHAL: return "Smart Rahal";
            case BY_ORANGE_MONEY: return "Orange Money";
            default: return provider.name();
        }
    }

    public static String displayName(Provider provider) {
        return resolve(provider);
    }

    public static String of(Provider provider) {
        return resolve(provider);
    }
}
