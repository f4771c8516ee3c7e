package app.api;

/** How a tariff prices the ride: by the trip (distance and time) or by the hour; value is the wire code. */
public enum PricingMode {
    STANDARD(1),
    HOURLY(2);

    public final int value;

    PricingMode(int value) {
        this.value = value;
    }
}
