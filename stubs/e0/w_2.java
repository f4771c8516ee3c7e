// Stand-in for CameraX's camera (CameraInternal, androidx.camera.core.impl), which is not served
// here: the camera a surface processor's renderer is initialized for. No camera exists in this build.
package e0;

public interface w_2 {
}
