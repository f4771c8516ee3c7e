package app.errors;

/** The actions an error dialog offers; kind picks the set (10: the map screen's failures). */
public final class ErrorActions {
    public final int kind;

    public ErrorActions(int kind) {
        this.kind = kind;
    }
}
