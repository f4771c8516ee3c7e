package favourites;
import app.places.suggest.PlaceCategory;

import java.util.Locale;

/** The category of a saved place that the user put in one of the fixed categories. */
public final class FixedCategory {
    public final PlaceCategory kind;
    /** The name the category is stored under (the kind's key, compared ignoring case). */
    public final String typeName;

    public FixedCategory(PlaceCategory kind) {
        this.kind = kind;
        this.typeName = kind.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedCategory && ((FixedCategory) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }
}
