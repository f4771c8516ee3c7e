package operations;

/**
 * The failure of a task that was cancelled on purpose, wrapping its cause; a secondary task that
 * sees it is cancelled without interruption.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
