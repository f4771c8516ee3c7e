package app.selection;

/**
 * A change of the selected item of a list: the kind of change and the index it concerns.
 */
public final class SelectionEvent {
    public final int kind;
    public final int index;

    public SelectionEvent(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
