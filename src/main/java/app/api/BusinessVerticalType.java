package app.api;

/**
 * The services offered on the main screen: taxi rides or deliveries.
 */
public enum BusinessVerticalType {
    RIDE,
    DELIVERY
}
