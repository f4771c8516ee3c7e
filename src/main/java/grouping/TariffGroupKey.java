/*
 * A value key pairing a category with a vehicle type, used to bucket tariffs in hash maps and
 * sets. Equality and hashing both read the same two fields, and either field may be null.
 */
package grouping;

import java.util.Objects;

/**
 * Groups tariffs that share a category and a vehicle type; equal keys name the same group.
 */
public final class TariffGroupKey {
    public final Object category;
    public final Object vehicleType;

    public TariffGroupKey(Object category, Object vehicleType) {
        this.category = category;
        this.vehicleType = vehicleType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TariffGroupKey)) {
            return false;
        }
        TariffGroupKey key = (TariffGroupKey) other;
        // Objects.equals lets a null category or vehicle type match only another null in the same
        // field.
        return Objects.equals(category, key.category) && Objects.equals(vehicleType, key.vehicleType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, vehicleType);
    }

    @Override
    public String toString() {
        return "TariffGroupKey(category=" + category + ", vehicleType=" + vehicleType + ")";
    }
}
