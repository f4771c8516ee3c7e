package app.vehicle;

/**
 * The map icon of a driver's vehicle, as a drawable resource.
 */
public final class VehicleIcon {
    public final int resId;

    public VehicleIcon(int resId) {
        this.resId = resId;
    }
}
