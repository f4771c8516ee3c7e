package app.camera;

import android.util.Size;

/** A request of the camera preview for a surface of the given resolution. */
public class PreviewRequest {
    public final Size resolution;

    public PreviewRequest(Size resolution) {
        this.resolution = resolution;
    }
}
