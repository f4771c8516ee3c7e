package app.divider;

// Which outer edges of a list get a divider line besides the lines between items.
public enum EdgeLines {
    NONE,
    TOP,
    BOTTOM,
    TOP_AND_BOTTOM
}
