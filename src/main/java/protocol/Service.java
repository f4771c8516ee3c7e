package protocol;

/**
 * How a price is quoted; the order matters (ordinal): a minimum ("from") price, an approximate
 * price ("~") or a fixed price.
 */
public enum Service {
    MINIMUM,
    APPROXIMATE,
    FIXED
}
