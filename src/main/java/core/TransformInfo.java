package core;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * How a camera preview buffer maps onto the display: the crop rectangle, the rotation to apply,
 * the target rotation (-1 when unknown) and, when the camera gives one, the sensor-to-buffer
 * transform.
 */
public final class TransformInfo {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean cameraTransformPresent;
    public final Matrix sensorTransform;

    public TransformInfo(Rect cropRect, int rotationDegrees, int targetRotation,
                         boolean cameraTransformPresent, Matrix sensorTransform) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.cameraTransformPresent = cameraTransformPresent;
        this.sensorTransform = sensorTransform;
    }

    @Override
    public String toString() {
        return "TransformInfo{cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees
                + ", targetRotation=" + targetRotation + ", cameraTransformPresent="
                + cameraTransformPresent + ", sensorTransform=" + sensorTransform + "}";
    }
}
