package app.handlers;

/**
 * A handler bound to two values; kind picks the role (19: a transaction item shown in a dialog of the
 * payments screen, with the view that shows it).
 */
public final class PairedHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
