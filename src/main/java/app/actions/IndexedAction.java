package app.actions;

/** An action picked by its index (kind); 27: tapped on an address lookup of a waypoint without address. */
public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
