package app.vehicle;

import app.api.LocationUpdateMode;
import app.api.VehicleType;

/**
 * The vehicle chosen for the pickup: its type and how its location is updated.
 */
public final class VehicleSelection {
    public final VehicleType vehicleType;
    public final LocationUpdateMode updateMode;

    public VehicleSelection(VehicleType vehicleType, LocationUpdateMode updateMode) {
        this.vehicleType = vehicleType;
        this.updateMode = updateMode;
    }
}
