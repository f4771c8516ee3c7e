package filter;

import java.util.Objects;

import model.Arrival;
import model.Departure;
import model.Trip;

/**
 * Tells whether a ride goes from the wanted departure to the wanted arrival.
 */
public final class RideMatcher {
    private RideMatcher() {
    }

    // Both ends must be equal to the ride's; a null end matches only a ride without that end.
    public static boolean matches(Trip ride, Departure departure, Arrival arrival) {
        return Objects.equals(ride.getDeparture(), departure) && Objects.equals(ride.getArrival(), arrival);
    }
}
