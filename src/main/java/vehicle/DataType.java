package vehicle;

/**
 * Vehicle category of a driver on the map; each has its own pin.
 */
public enum DataType {
    ECONOMY_CAR,
    BUSINESS_CAR,
    VAN,
    TRUCK,
    MOTORCYCLE,
    DELIVERY,
    BOAT,
    HELICOPTER,
    PLANE,
    EXPERTS,
    RICKSHAW,
    TAXI
}
