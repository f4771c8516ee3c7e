package promo;

import model.Trip;

/**
 * Checks one offer ride for a search: load the ride, then ask whether it is valid for a one-way or
 * a round-trip search. A ride carries no trip-type restriction, so any loaded ride is valid.
 */
public final class PromoValidator {
    private Trip ride;

    public void load(Trip ride) {
        this.ride = ride;
    }

    public boolean isValid(boolean roundTrip) {
        return ride != null;
    }
}
