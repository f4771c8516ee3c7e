package placetypes;

import java.util.Objects;

/** A chosen place type, as the saved-place screen passes it around; equal when the types are. */
public final class PlaceTypeValue {
    public final PlaceType type;

    public PlaceTypeValue(PlaceType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaceTypeValue && Objects.equals(type, ((PlaceTypeValue) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
