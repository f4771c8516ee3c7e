// Stand-in for the capture session of the CameraX Camera2 implementation (androidx.camera), which is
// not served here: the camera code only compares a session handle with its controller's current one.
package camera2;

/** A camera capture session, known to its callers only by identity. */
public final class CaptureSessionHandle {
}
