package core;

/**
 * Thrown when a value reaches a branch that does not handle it; kind tells which switch it was.
 */
public final class UnmatchedBranchException extends RuntimeException {
    public final int kind;

    public UnmatchedBranchException(int kind) {
        super("Unmatched branch " + kind);
        this.kind = kind;
    }
}
