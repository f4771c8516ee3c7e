// Stand-in for CameraX's ProcessCameraProvider lookup (androidx.camera.lifecycle), which is not
// served here: with no camera library there is no camera to find.
package cameraprovider;

import camera.LensSelector;

/** Answers whether a camera matching the selector exists; none does in this build. */
public final class CameraLookup {
    public boolean hasCamera(LensSelector selector) {
        return false;
    }
}
