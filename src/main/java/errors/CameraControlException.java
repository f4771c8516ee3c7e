package errors;

/** A camera control request failed or was replaced by a newer one. */
public final class CameraControlException extends Exception {
    public CameraControlException(String message) {
        super(message);
    }

    public CameraControlException(String message, Throwable cause) {
        super(message, cause);
    }
}
