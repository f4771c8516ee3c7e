package preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** The preview's current transform: the last transform info the camera sent and the buffer size. */
public final class PreviewGeometry {
    public Rect cropRect;
    public int rotationDegrees;
    /** -1 while the target rotation is unknown. */
    public int targetRotation = -1;
    public Size resolution;
    public boolean isFrontCamera;
    public boolean cameraTransformPresent;
    public Matrix sensorTransform;
}
