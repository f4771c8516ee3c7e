package app.vehicle;

import app.api.LocationUpdateMode;
import app.api.VehicleType;
import model.Arrival;
import model.Departure;

/**
 * The order's selected tariff, as the order stream publishes it (its pickupPoint step): the
 * tariff's vehicle type and how the vehicle's location is updated. The payment screen offers the
 * methods of the region's tariffs of that vehicle type. The offers' fixed-route rides
 * (app.util2.AppUtils, which reads this class as filter.RideSelection) also look for its
 * departure and arrival: a tariff selection names neither.
 */
public final class VehicleSelection {
    public final VehicleType vehicleType;
    public final LocationUpdateMode updateMode;

    public VehicleSelection(VehicleType vehicleType, LocationUpdateMode updateMode) {
        this.vehicleType = vehicleType;
        this.updateMode = updateMode;
    }

    public Departure getDeparture() {
        return null;
    }

    public Arrival getArrival() {
        return null;
    }
}
