package app.text;

import app.api.VehicleType;
import java.util.Objects;

/**
 * The tariffs that share a category and a vehicle type; equal groups have the same key fields. It is the price key
 * (app.keys.PriceKey) of its vehicle type that the prices are loaded by (PriceMapper).
 */
public final class TariffGroup extends app.keys.PriceKey {
    public final Object category;
    public final VehicleType vehicleType;

    public TariffGroup(Object category, VehicleType vehicleType) {
        super(vehicleType);
        this.category = category;
        this.vehicleType = vehicleType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TariffGroup)) {
            return false;
        }
        TariffGroup group = (TariffGroup) other;
        return Objects.equals(category, group.category) && vehicleType == group.vehicleType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, vehicleType);
    }

    @Override
    public String toString() {
        return "TariffGroup(category=" + category + ", vehicleType=" + vehicleType + ")";
    }
}
