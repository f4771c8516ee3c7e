package filter;

import model.Arrival;
import model.Departure;

/**
 * The ride the passenger picked: where it departs and where it arrives.
 */
public final class RideSelection {
    public final Departure departure;
    public final Arrival arrival;

    public RideSelection(Departure departure, Arrival arrival) {
        this.departure = departure;
        this.arrival = arrival;
    }
}
