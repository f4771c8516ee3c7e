// Stand-in for CameraX's SurfaceOutput (androidx.camera.core), which is not served here: an output
// surface that a surface processor draws into. Callers only close it.
package surfaces;

/** An output of a surface processor; close() releases it and is safe to call again. */
public final class SurfaceOutputHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
