// Stand-in for CameraX's capture callback (androidx.camera), which is not served here: a listener
// registered with a camera for the results of its captures. Its callers only add and remove it.
package app.tasks2;

public interface CaptureListener {
}
