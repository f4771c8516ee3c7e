// Stand-in for camera2's CameraDeviceCompat (androidx.camera.camera2.internal.compat), which is not
// served here: it wraps a camera device, but no camera is reachable in this build, so creating a
// capture session fails with CameraAccessError.
package app.camera.compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import app.camera.params.SessionSetup;

public class DeviceCompat {
    public final CameraDevice device;
    /** The session's handler (below API 28), or null. */
    public final CompatHandlerWrapper handler;

    public DeviceCompat(CameraDevice device, CompatHandlerWrapper handler) {
        this.device = device;
        this.handler = handler;
    }

    /** Creates the capture session of the setup: no camera is reachable here. */
    public void createCaptureSession(SessionSetup setup) throws CameraAccessError {
        throw new CameraAccessError(CameraAccessException.CAMERA_DISCONNECTED, "No camera is available", null);
    }
}
