/*
 * Static tables that link each listed Provider payment method to its Handler2 counterpart, plus a
 * second map built from the first by turning every entry into a new key and value.
 */
package payment;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import app.api.Handler2;
import app.api.Provider;
import app.ride2.FieldExtractor;
import app.util3.CollectionUtils;
import app.util3.MapEntry;

public abstract class PaymentMethodMaps {
    public static final HashMap paymentMethodMap = CollectionUtils.hashMapOf(
            new MapEntry(Provider.BY_CARD, Handler2.BY_CARD),
            new MapEntry(Provider.BY_NATIVE_APPLE_PAY, Handler2.BY_NATIVE_APPLE_PAY),
            new MapEntry(Provider.BY_STRIPE_APPLE_PAY, Handler2.BY_STRIPE_APPLE_PAY),
            new MapEntry(Provider.BY_PIX, Handler2.BY_PIX),
            new MapEntry(Provider.BY_GOPAY, Handler2.BY_GOPAY),
            new MapEntry(Provider.BY_DANA_E_WALLET, Handler2.BY_DANA_E_WALLET),
            new MapEntry(Provider.BY_MTN, Handler2.BY_MTN),
            new MapEntry(Provider.BY_MPESA, Handler2.BY_MPESA),
            new MapEntry(Provider.BY_ZAIN_CASH, Handler2.BY_ZAIN_CASH),
            new MapEntry(Provider.BY_FAWRY, Handler2.BY_FAWRY),
            new MapEntry(Provider.BY_RAHAL, Handler2.BY_RAHAL),
            new MapEntry(Provider.BY_ORANGE_MONEY, Handler2.BY_ORANGE_MONEY)
    );

    /**
     * Static fields initialize in textual order, so paymentMethodMap is filled before this stream
     * runs. FieldExtractor 16 and 17 produce each new key and value, and Collectors.toMap throws
     * IllegalStateException if two entries yield the same key.
     */
    public static final Map reversedPaymentMethodMap = (Map) paymentMethodMap
            .entrySet()
            .stream()
            .collect(Collectors.toMap(new FieldExtractor(16), new FieldExtractor(17)));
}
