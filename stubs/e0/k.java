// Stand-in for CameraX's SurfaceRequest.TransformationInfo (androidx.camera.core), which is not
// served here: how a preview surface is transformed; d tells whether the camera applies its own
// transform. A real camera never sends one in this build.
package e0;

public final class k {
    /** True when the camera applies its own transform to the surface. */
    public final boolean d;

    public k(boolean d) {
        this.d = d;
    }
}
