package app.availability;

/**
 * Whether taxis can be ordered at the point on the map. The map card shows nothing for UNKNOWN
 * and AVAILABLE, a "no service" card for NO_SERVICE and a third-party card for THIRD_PARTY; it
 * picks by ordinal(), so keep the order.
 */
public enum Availability {
    UNKNOWN,
    NO_SERVICE,
    AVAILABLE,
    THIRD_PARTY
}
