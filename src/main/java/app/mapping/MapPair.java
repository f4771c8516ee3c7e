/*
 * Holds two maps as one value. Equality, hash and text all come from both maps, in order, so a
 * pair can key a hash map or be compared as a whole.
 */
package app.mapping;

import java.util.Map;
import java.util.Objects;

/** Two maps kept together, such as the old and the new values of a settings set. */
public final class MapPair {
    public final Map firstMap;
    public final Map secondMap;

    public MapPair(Map firstMap, Map secondMap) {
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapPair)) return false;
        MapPair that = (MapPair) o;
        // Objects.equals lets either map be null, so two pairs whose maps are both null are equal.
        return Objects.equals(firstMap, that.firstMap) && Objects.equals(secondMap, that.secondMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstMap, secondMap);
    }

    @Override
    public String toString() {
        return "MapPair(firstMap=" + firstMap + ", secondMap=" + secondMap + ")";
    }
}
