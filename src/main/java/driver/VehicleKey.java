package driver;

import vehicle.DataType;

/** Key of a driver's pin on the map: the vehicle category that picks its icon. */
public final class VehicleKey {
    public final DataType category;

    public VehicleKey(DataType category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VehicleKey && category == ((VehicleKey) other).category;
    }

    @Override
    public int hashCode() {
        return category == null ? 0 : category.hashCode();
    }
}
