package app.camera;

import android.hardware.camera2.CameraCaptureSession;

/**
 * The platform state callback that a session opener hands to the camera when it opens a capture
 * session (kind 1): it keeps the session once configured, or marks the configuration as failed.
 */
public final class OpenerCallback extends CameraCaptureSession.StateCallback {
    /** The session opener that opened the session. */
    public final Object opener;
    public final int kind;
    /** The configured session, or null. */
    public volatile CameraCaptureSession session;
    public volatile boolean failed;

    public OpenerCallback(Object opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        this.session = session;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        failed = true;
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        if (this.session == session) {
            this.session = null;
        }
    }
}
