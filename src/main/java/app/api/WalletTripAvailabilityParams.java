package app.api;

import java.util.List;

/**
 * What the wallet API is asked before a trip is paid from the wallet: the services of the trip.
 * An empty list is refused before the call.
 */
public final class WalletTripAvailabilityParams {
    public List services;
}
