// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (androidx.camera.core.impl),
// which is not served here: the error for a surface that was closed before it could be used.
package camera;

/** A surface was already closed when it was asked for; surface is the closed one. */
public final class SurfaceClosedError extends Exception {
    public final Object surface;

    public SurfaceClosedError(String message, Object surface) {
        super(message);
        this.surface = surface;
    }
}
