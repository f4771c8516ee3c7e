package pricing;

/**
 * The pricing state of the current order: the tariff status and its price info. NONE stands for
 * no order; a status with either part missing is not usable either.
 */
public final class PricingStatus {
    public static final PricingStatus NONE = new PricingStatus(null, null);

    public final Object first;
    public final Object second;

    public PricingStatus(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
