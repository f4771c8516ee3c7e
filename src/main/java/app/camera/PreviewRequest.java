package app.camera;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A request of the camera preview for a surface of the given resolution. */
public class PreviewRequest {
    public final Size resolution;
    /** Completes when the surface is provided, or is set to null when it never will be. */
    public CallbackToFutureAdapter.Completer<Void> surfaceCompleter;
    public boolean surfaceUnused;

    public PreviewRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Marks that no surface will be provided for this request. */
    public void markSurfaceUnused() {
        surfaceUnused = true;
    }
}
