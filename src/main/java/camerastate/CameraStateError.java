package camerastate;

/**
 * Why a camera is in its current state: an error code and the failure behind it, if any.
 */
public final class CameraStateError {
    public final int code;
    public final Throwable cause;

    public CameraStateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CameraStateError{code=" + code + ", cause=" + cause + "}";
    }
}
