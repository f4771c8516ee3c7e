package shared;

/**
 * A small shared object whose role is chosen by kind.
 * 26: the clock handed to a performance trace (the trace stand-in keeps its own time).
 */
public final class CompositeObject {

    public final int kind;

    public CompositeObject(int kind) {
        this.kind = kind;
    }

}
