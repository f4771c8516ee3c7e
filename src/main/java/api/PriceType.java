package api;

/**
 * How the price of a trip option is given.
 */
public enum PriceType {
    ESTIMATED,
    FIXED_ESTIMATED,
    MINIMUM
}
