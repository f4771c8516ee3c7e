package placetypes;

/**
 * Categories of a saved place, in the order the type list shows them.
 */
public enum PlaceType {
    FAVOURITE,
    HOME,
    WORK,
    EAT_OUT,
    SHOP,
    WORK_OUT
}
