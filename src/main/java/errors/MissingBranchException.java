package errors;

/**
 * Thrown when a value reaches a switch that has no branch for it (a "when" with no match); code
 * tells the places apart.
 */
public final class MissingBranchException extends RuntimeException {
    public final int code;

    public MissingBranchException(int code) {
        super("No branch for this value (case " + code + ")");
        this.code = code;
    }
}
