package placetypes;

import java.util.Locale;
import java.util.Objects;

import app.tags.Tag;

/**
 * A chosen place type, as the saved-place screen passes it around; equal when the types are. It is
 * the tag a saved place is stored with: its key is the category's key ("home", "eat_out"), kind 1,
 * as CategoryTag makes it.
 */
public final class PlaceTypeValue extends Tag {
    public final PlaceType type;

    public PlaceTypeValue(PlaceType type) {
        super(type.name().toLowerCase(Locale.ROOT), 1);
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
