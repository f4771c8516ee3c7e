/*
 * Holds the start and end tangents and the scale of a normalized movement curve that the marker
 * animators read when interpolating and when computing velocity.
 */
package app.route;

public final class CurveCoefficients {
    public float duration;
    public float endTangent;
    public float startTangent;

    public final void setCurve(float velocity, float scale, float fallbackScale) {
        // With a positive scale the end tangent is 1 and the start tangent is capped at 3. For
        // example, velocity 90 with scale 20 gives 4.5, so the scale becomes 30 and the tangent 3.
        if (scale > 0.0f) {
            this.endTangent = 1.0f;
            if ((this.startTangent = velocity / scale) > 3.0f) {
                scale = velocity / 3.0f;
                this.startTangent = 3.0f;
            }
        } else {
            if (velocity == 0.0f) {
                this.startTangent = 0.0f;
            } else {
                this.startTangent = velocity / fallbackScale;
            }
            this.endTangent = 0.0f;
            scale = fallbackScale;
        }
        this.duration = scale;
    }
}
