package api;

/**
 * The base fare of a tariff, as a fare line holds it: the start amount, the amount of each extra
 * unit and the amount per distance, in minor units.
 */
public class BaseFare {
    public long baseAmount;
    public long extraAmount;
    public long distanceAmount;
}
