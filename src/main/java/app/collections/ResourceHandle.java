package app.collections;

/** Thrown after a call that never returns, so the branch is known to end there. The kind is kept as given. */
public class ResourceHandle extends RuntimeException {

    public final int kind;

    public ResourceHandle(int kind) {
        super("Unreachable code was reached (kind " + kind + ")");
        this.kind = kind;
    }
}
