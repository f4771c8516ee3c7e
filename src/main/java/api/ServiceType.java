package api;

/**
 * Service offered at a place: ride or a delivery provider.
 */
public enum ServiceType {
    RIDE
}
