package favourites;

/** The fixed categories of saved places. */
public enum CategoryKind {
    FAVOURITE
}
