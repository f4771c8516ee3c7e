package camera;

/** Provides the surface a camera preview draws on, when the camera asks for one. */
public interface SurfaceCallback {
    void onSurfaceRequested(SurfaceOrder request);
}
