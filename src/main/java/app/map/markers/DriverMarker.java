package app.map.markers;

import app.vehicle.VehicleIcon;

/** The driver's car on the trip map: where it is and the icon of its vehicle. */
public final class DriverMarker extends MapMarker {
    public Object position;
    public VehicleIcon icon;

    public void setPosition(Object position) {
        this.position = position;
    }

    public void setIcon(VehicleIcon icon) {
        this.icon = icon;
    }
}
