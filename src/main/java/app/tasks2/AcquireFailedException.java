package app.tasks2;

/**
 * Thrown when a camera surface cannot be acquired because it is already closed.
 */
public final class AcquireFailedException extends Exception {
    public AcquireFailedException(String message) {
        super(message);
    }
}
