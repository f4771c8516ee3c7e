// Stand-in for CameraX's SurfaceOutputImpl (androidx.camera.core.processing), which is not served
// here: an output surface whose close future is completed through the completer it holds.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** An output surface; closeCompleter completes its close future. */
public final class SurfaceHandle {
    public CallbackToFutureAdapter.Completer<?> closeCompleter;
}
