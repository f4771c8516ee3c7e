package app.api;

/**
 * The notice part of a payment account entry (network.settings.Ride.notice); screens only test
 * whether one is there.
 */
public final class Notice {
}
