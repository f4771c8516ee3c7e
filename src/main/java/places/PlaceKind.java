package places;

/** The kind of place a place query looks for. */
public enum PlaceKind {
    ADDRESS_POINT
}
