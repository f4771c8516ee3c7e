package app.api;

/**
 * The details part of a payment account entry (network.settings.Ride.details); screens only test
 * whether one is there.
 */
public final class ApiDetails {
}
