package app.camera.compat;

/** The camera device could not be reached (disconnected, disabled, in use or failed); reason says which. */
public class CameraAccessError extends Exception {
    public final int reason;

    public CameraAccessError(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
