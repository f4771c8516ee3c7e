package app.functions;

/**
 * A step object picked by an index (the kind). Its callers only make one and keep it or hand it on:
 * the Bezier table keeps one per segment, and the challenge graph passes one to its providers.
 */
public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}
