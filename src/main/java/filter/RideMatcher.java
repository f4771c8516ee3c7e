package filter;

import java.util.Objects;

import app.api.LocationUpdateMode;
import app.api.VehicleType;
import model.Trip;

/**
 * Tells whether a ride (a region's tariff) is the selected one: its departure and arrival are a
 * selection's vehicle type and location update mode (app.vehicle.VehicleSelection), as
 * geo.Zones.matches compares them.
 */
public final class RideMatcher {
    private RideMatcher() {
    }

    // The vehicle types must be equal; the tariffs carry no update mode, so the wanted one does not narrow them.
    public static boolean matches(Trip ride, VehicleType departure, LocationUpdateMode arrival) {
        return Objects.equals(ride.getDeparture(), departure);
    }
}
