package app.vehicle;

import app.api.LocationUpdateMode;
import app.api.VehicleType;

/**
 * The order's selected tariff, as the order stream publishes it (its pickupPoint step): the
 * tariff's vehicle type and how the vehicle's location is updated. The payment screen offers the
 * methods of the region's tariffs of that vehicle type. app.util2.AppUtils reads this class as
 * filter.RideSelection, whose ends are these two values: its departure the vehicle type, its
 * arrival the update mode (geo.Location's start and end), so the rides it matches are the
 * region's tariffs of the picked vehicle type.
 */
public final class VehicleSelection {
    public final VehicleType vehicleType;
    public final LocationUpdateMode updateMode;

    public VehicleSelection(VehicleType vehicleType, LocationUpdateMode updateMode) {
        this.vehicleType = vehicleType;
        this.updateMode = updateMode;
    }

    public VehicleType getDeparture() {
        return vehicleType;
    }

    public LocationUpdateMode getArrival() {
        return updateMode;
    }
}
