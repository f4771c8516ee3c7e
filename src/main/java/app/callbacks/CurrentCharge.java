package app.callbacks;

/**
 * The charge that the wallet's month index shows now: info.value is its current value, which seeds
 * the merchant state's charge updates (PaymentFlowCoordinator).
 */
public final class CurrentCharge {
    public final Info info;

    public CurrentCharge(Object value) {
        this.info = new Info(value);
    }

    /** The charge's current value. */
    public static final class Info {
        public final Object value;

        public Info(Object value) {
            this.value = value;
        }
    }
}
