package app.sessions;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Holds the capture-session state callback that session events are handed on to, on the
 * executor the camera code picked.
 */
public final class SessionStateCallbacks {
    public final CameraCaptureSession.StateCallback stateCallback;

    public SessionStateCallbacks(CameraCaptureSession.StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }
}
