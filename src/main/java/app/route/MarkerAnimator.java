/*
 * Moves a map marker's point toward each new location along a straight bearing, showing it through
 * an OverlayRenderer. moveTo measures distance and heading from the current point.
 * startValueAnimator then runs a linear 0-to-1 ValueAnimator stored on the renderer with an
 * AnimationUpdateListener attached. interpolate turns a progress value into a point using the
 * shared curve coefficients. attach moves the animator to another renderer and cancels the
 * previous renderer's animation, and setLocationDirect jumps to a location without animating.
 */
package app.route;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import anim.AnimationUpdateListener;
import app.message.Location2;
import app.message.Point2;
import app.util3.GeoUtils;
import app.render.OverlayRenderer;

public class MarkerAnimator {
    public boolean animating = false;
    public final CurveCoefficients curve = new CurveCoefficients();
    /**
     * The distance from startPoint to the target, as reported by distanceAndBearing. interpolate
     * scales the curve by it.
     */
    public float distance;
    public Location2 lastLocation;
    public OverlayRenderer marker;
    /**
     * True after attach until a location is set, so MarkerPresenter jumps the first fix instead of
     * animating it.
     */
    public boolean idle = true;
    public Point2 point;
    public float progress;
    public Point2 startPoint;
    public float heading;

    public MarkerAnimator(Point2 point2) {
        this.point = point2;
    }

    /**
     * Update listeners are removed before the old animator is cancelled and cleared. The new
     * renderer is then placed at the current point and the animator becomes idle again.
     */
    public final void attach(OverlayRenderer marker2) {
        OverlayRenderer previous = this.marker;
        if (previous != null) {
            ValueAnimator running = (ValueAnimator) previous.animator;
            if (running != null) {
                running.removeAllUpdateListeners();
                ((ValueAnimator) previous.animator).cancel();
                previous.animator = null;
            }
        }
        this.marker = marker2;
        if (marker2 != null) {
            marker2.owner = this;
            marker2.setPosition(this.point);
        }
        this.idle = true;
    }

    public void detach() {
        attach((OverlayRenderer) null);
    }

    public void setLocationDirect(Location2 location) {
        this.idle = false;
        this.lastLocation = location;
        Point2 newPoint = this.point = GeoUtils.toLatLng(location);
        OverlayRenderer current = this.marker;
        if (current != null) {
            current.setPosition(newPoint);
        }
    }

    public void onNewLocation(Location2 location) {
        this.animating = false;
        this.lastLocation.time = 0L;
        moveTo(location);
    }

    /**
     * distanceAndBearing fills a one-element array with the distance and a two-element array with
     * the bearing, and index 1 of the second array is used as the heading.
     */
    public void moveTo(Location2 endLocation) {
        OverlayRenderer current = this.marker;
        if (current != null) {
            ValueAnimator running = (ValueAnimator) current.animator;
            if (running != null) {
                running.removeAllUpdateListeners();
                ((ValueAnimator) current.animator).cancel();
                current.animator = null;
            }
        }
        Point2 start = this.startPoint = this.point.copy();
        Point2 endPoint = GeoUtils.toLatLng(endLocation);
        float[] results = new float[1];
        GeoUtils.distanceAndBearing(start, endPoint, results);
        this.distance = results[0];
        Point2 bearingStart = this.startPoint;
        Point2 toLatLng = GeoUtils.toLatLng(endLocation);
        float[] bearingResults = new float[2];
        GeoUtils.distanceAndBearing(bearingStart, toLatLng, bearingResults);
        this.heading = bearingResults[1];
        this.animating = true;
        startValueAnimator();
        this.lastLocation = endLocation;
    }

    public long getDuration() {
        return 1000L;
    }

    public void setProgress(float f) {
        this.progress = f;
    }

    public final void startValueAnimator() {
        // Progress restarts at 0, and with no renderer nothing runs. The animator is linear over
        // getDuration() milliseconds, so any easing comes only from the curve in interpolate.
        this.progress = 0.0f;
        OverlayRenderer current = this.marker;
        if (current != null) {
            long duration = getDuration();
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            current.animator = animator;
            animator.setInterpolator(new LinearInterpolator());
            ((ValueAnimator) current.animator).setDuration(duration);
            ((ValueAnimator) current.animator).addUpdateListener(new AnimationUpdateListener(current, 9));
            ((ValueAnimator) current.animator).start();
        }
    }

    // Cubic Hermite interpolation of the travelled distance along the heading
    public final Point2 interpolate(float time) {
        // t=0 gives 0 and t=1 gives the full distance whatever the tangents. At t=0.5 with both
        // tangents 1, the weight is -0.125 + 0.5 + 0.125 = 0.5, so the marker is halfway. With a
        // start tangent of 1 and an end tangent of 0 it is 0.625.
        float total = this.distance;
        CurveCoefficients coefficients = this.curve;
        float a0 = coefficients.startTangent;
        float a1 = coefficients.endTangent;
        float tt = time * time;
        float ttt = tt * time;
        return GeoUtils.destination(this.startPoint, this.heading, ((ttt - tt) * a1 + (3.0f * tt + -2.0f * ttt + (ttt - 2.0f * tt + time) * a0)) * total);
    }
}
