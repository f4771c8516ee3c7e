package composite;

/**
 * Two errors that happened together: the first is the cause, the second is added as suppressed.
 */
public final class CombinedException extends RuntimeException {
    public final Throwable first;
    public final Throwable second;

    public CombinedException(Throwable first, Throwable second) {
        super("Multiple exceptions: " + first + "; " + second, first);
        this.first = first;
        this.second = second;
        if (second != null && second != first) {
            addSuppressed(second);
        }
    }
}
