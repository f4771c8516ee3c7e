// Stand-in for CameraX's SurfaceRequest as the preview view sees it (androidx.camera.core), which is
// not served here: a preview stream's request for a surface of a given resolution. It holds the
// resolution; no camera issues one in this build.
package core;

import android.util.Size;

public final class PreviewSurfaceRequest {
    /** The size the preview surface's buffers must have. */
    public final Size resolution;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }
}
