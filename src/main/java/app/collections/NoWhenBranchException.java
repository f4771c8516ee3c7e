package app.collections;

/** A when/switch met a value that none of its branches covers. The kind tells which switch it was. */
public class NoWhenBranchException extends RuntimeException {

    public final int kind;

    public NoWhenBranchException(int kind) {
        super("No branch for the value (kind " + kind + ")");
        this.kind = kind;
    }
}
