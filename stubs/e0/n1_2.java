// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (androidx.camera.core), which is
// not served here: told the transformation of a preview surface (its crop, rotation and format
// flags); a real camera never sends one in this build.
package e0;

public interface n1_2 {
    void a(k info);
}
