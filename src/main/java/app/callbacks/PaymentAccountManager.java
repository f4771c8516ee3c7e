package app.callbacks;

import java.util.function.BiFunction;

/**
 * Manages the passenger's payment accounts: accountMap holds the accounts by address, keyStore the
 * encoder that signs requests, serviceHolder the payment service. Account fields sent to the service
 * are encoded with the account's token by the given field encoder.
 */
public final class PaymentAccountManager {
    public final Object accountMap;
    public final Object keyStore;
    public final Object serviceHolder;
    private final BiFunction<String, String, String> fieldEncoder;

    public PaymentAccountManager(Object accountMap, Object keyStore, Object serviceHolder,
            BiFunction<String, String, String> fieldEncoder) {
        this.accountMap = accountMap;
        this.keyStore = keyStore;
        this.serviceHolder = serviceHolder;
        this.fieldEncoder = fieldEncoder;
    }

    /** The value encoded with the account's token; null stays null. */
    public String encodeField(String value, String token) {
        return value == null ? null : fieldEncoder.apply(value, token);
    }
}
