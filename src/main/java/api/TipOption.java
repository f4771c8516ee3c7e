package api;

/**
 * One tip choice: a fixed amount (minor units) plus a percent of the fare, either may be 0.
 */
public final class TipOption {
    public long amount;
    public double percent;
}
