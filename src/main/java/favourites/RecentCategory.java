package favourites;

/** The category of a place that is kept because it was used recently, not because it was saved. */
public final class RecentCategory {
    /** The name the category is stored under. */
    public final String typeName = "recent";

    @Override
    public boolean equals(Object other) {
        return other instanceof RecentCategory;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
