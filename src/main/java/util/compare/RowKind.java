package util.compare;

/** The view type of the rows of a list with one row layout (rows that name no type of their own). */
public enum RowKind {
    ITEM
}
