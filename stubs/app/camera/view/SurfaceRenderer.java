// Stand-in for the CameraX preview view's surface renderer (androidx.camera), which is not served
// here: it keeps the preview request it is showing and that request's size; no surface is drawn.
package app.camera.view;

import android.util.Size;

import app.camera.PreviewRequest;

public final class SurfaceRenderer {
    /** The request being shown, or null; a stale callback may clear it only while it is current. */
    public PreviewRequest currentRequest;
    public Size currentSize;
}
