package app.api;

/**
 * The badge part of a payment account entry (network.settings.Ride.badge); screens only test
 * whether one is there.
 */
public final class Badge {
}
