package api;

/**
 * Kind of delivery opened from a deep link.
 */
public enum DeliveryType {
    FOOD
}
