package app.collections;

/** A value outside the cases a lookup knows. The kind tells which lookup it was. */
public class CollectionException extends RuntimeException {

    public final int kind;

    public CollectionException(int kind) {
        super("Unexpected value (kind " + kind + ")");
        this.kind = kind;
    }
}
