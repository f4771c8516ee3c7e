package app.api;

/**
 * One fee on a price: a fixed amount (minor units) and a percentage.
 */
public final class FeeEntry {
    public long amount;
    public double percent;
}
