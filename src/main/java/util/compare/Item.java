package util.compare;

/**
 * A row of a list that is updated by diffing: an old and a new row are compared first for
 * identity (same item), then for content (nothing visible changed). Rows name these checks in
 * several ways, so each check is a chain of defaults that ends in equals; the list code calls
 * the first name of each chain (equalsTo, similarTo, getViewType).
 */
public interface Item {

    /** Same item, perhaps with other content. */
    default boolean equalsTo(Item other) {
        return isSameItem(other);
    }

    default boolean isSameItem(Item other) {
        return isSameStop(other);
    }

    default boolean isSameStop(Item other) {
        return equals(other);
    }

    /** Same visible content. */
    default boolean similarTo(Item other) {
        return isSameContent(other);
    }

    default boolean isSameContent(Item other) {
        return hasSameContent(other);
    }

    default boolean hasSameContent(Item other) {
        return isSameKind(other);
    }

    default boolean isSameKind(Item other) {
        return equals(other);
    }

    /** The payload handed to the row when only its content changed; null for a full rebind. */
    default Object getEmptyValue() {
        return null;
    }

    /** Picks the row's layout. */
    default Object getViewType() {
        return getType();
    }

    default Object getType() {
        return getStopType();
    }

    /** The row's type, as the rows that compare payload types read it. */
    default Object getPayload() {
        return getType();
    }

    default Object getStopType() {
        return getAuthor();
    }

    default Object getAuthor() {
        return null;
    }
}
