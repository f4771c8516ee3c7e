package app.errors;

/**
 * A camera operation that could not run (camera inactive, or cancelled by a newer request).
 */
public final class CameraOperationException extends Exception {
    public CameraOperationException(String message) {
        super(message);
    }
}
