package api;

/**
 * The fare of a tariff (or of one of its period fares), as the fares screen lists it: the start
 * (flag-down) amount, the price per kilometre and per hour, and the minimum and maximum amounts,
 * in minor units. A maximum of 0 means none.
 */
public class BaseFare {
    public long startAmount;
    public long distancePrice;
    public long timePrice;
    public long minimumAmount;
    public long maximumAmount;
}
