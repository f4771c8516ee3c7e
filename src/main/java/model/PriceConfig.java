package model;

/** The fixed price set for a ride, in minor units; zero or less means none is set. */
public final class PriceConfig {
    public final long amount;

    public PriceConfig(long amount) {
        this.amount = amount;
    }
}
