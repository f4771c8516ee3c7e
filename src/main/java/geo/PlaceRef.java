package geo;

import java.util.Objects;

/**
 * Reference to a place known to the place service, by its id.
 */
public final class PlaceRef {
    public final String id;

    public PlaceRef(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlaceRef && Objects.equals(id, ((PlaceRef) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
