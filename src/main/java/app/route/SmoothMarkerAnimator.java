/*
 * Smooths marker motion across irregular location fixes. Each segment lasts as long as the gap
 * between fix times, at least 400 ms and capped at 2500 ms while already moving, and its start
 * tangent carries the velocity at which the previous segment ended. Fixes that arrive
 * mid-animation are queued and played in order as each segment finishes. When a segment ends with
 * nothing queued and a nonzero velocity, the marker coasts on and slows to rest. After a coast
 * ends or a direct jump, returnRunnable is posted on the map view 2500 ms later.
 */
package app.route;

import android.animation.ValueAnimator;

import java.util.LinkedList;

import app.mapview.MapContainerView;
import app.message.Location2;
import app.message.Point2;
import app.util3.GeoUtils;
import app.render.OverlayRenderer;
import tasks.DeferredTask;

public final class SmoothMarkerAnimator extends MarkerAnimator {
    public final MapContainerView mapView;
    /**
     * Location fixes waiting for the current segment to finish, oldest first.
     */
    public final LinkedList queue = new LinkedList<>();
    /**
     * The current segment length in milliseconds, which startValueAnimator reads through
     * getDuration.
     */
    public long duration;
    public boolean waitingForNext = false;
    /**
     * True during a coast and during a long-gap segment started from rest. In both cases the end
     * of the segment stops motion instead of starting a new coast.
     */
    public boolean extrapolating = false;
    /**
     * Curve velocity at the latest progress, which becomes the start tangent of the next segment.
     */
    public float velocity;
    /**
     * Posted 2500 ms after a jump or the end of a coast. Each post and each moveTo from the queue
     * first removes any pending one, and detach removes it too.
     */
    public final DeferredTask returnRunnable = new DeferredTask(this, 8);

    public SmoothMarkerAnimator(MapContainerView mapView, Point2 point) {
        super(point);
        this.mapView = mapView;
    }

    @Override
    public final void onNewLocation(Location2 location) {
        boolean extrapolating = this.extrapolating;
        LinkedList queue = this.queue;
        if (!extrapolating) {
            if (!this.animating) {
                queue.addLast(location);
                drainQueue();
                return;
            }
            float currentDuration = this.duration;
            // While animating, a fix is queued if its time is within 2500 ms of lastLocation.time
            // minus the remaining time. For example, with last time 10000, duration 1000 and
            // progress 0.4, the remaining time is 600, so fixes up to 11900 are queued.
            long remaining = (long) ((1.0f - this.progress) * currentDuration);
            if (location.time - (this.lastLocation.time - remaining) <= 2500L) {
                queue.addLast(location);
                drainQueue();
                return;
            }
        }
        // Reached while extrapolating, or for a fix too far ahead. In the second case the queue is
        // discarded and the previous time zeroed, so moveTo measures the gap as the fix's whole
        // time value.
        if (!this.extrapolating) {
            queue.clear();
            this.lastLocation.time = 0L;
        }
        moveTo(location);
    }

    @Override
    public final void moveTo(Location2 location) {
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
        Point2 toLatLng = GeoUtils.toLatLng(location);
        float[] distanceResults = new float[1];
        GeoUtils.distanceAndBearing(start, toLatLng, distanceResults);
        this.distance = distanceResults[0];
        Point2 bearingStart = this.startPoint;
        Point2 toLatLng2 = GeoUtils.toLatLng(location);
        float[] bearingResults = new float[2];
        GeoUtils.distanceAndBearing(bearingStart, toLatLng2, bearingResults);
        this.heading = bearingResults[1];
        Location2 previous = this.lastLocation;
        long elapsed = location.time - previous.time;
        // A gap of 150 ms is raised to 400 ms, so a segment is never shorter than that.
        if (elapsed < 400L) {
            elapsed = 400L;
        }
        this.duration = elapsed;
        CurveCoefficients coefficients = this.curve;
        // From rest after a long gap, the curve gets zero tangents, so interpolate reduces to
        // 3t²-2t³. The result is a 1000 ms ease from rest to rest, with scale equal to the
        // distance per second.
        if (elapsed > 2500L && !this.animating) {
            this.extrapolating = true;
            this.duration = 1000L;
            coefficients.setCurve(0.0f, 0.0f, this.distance / (1000L / 1000.0f));
        } else {
            if (this.animating && elapsed > 2500L) {
                this.duration = 2500L;
            }
            this.extrapolating = false;
            // Speed is distance per second, for example 30 over 1500 ms gives 20. The marker
            // leaves at the carried velocity, capped at three times that, and arrives at this
            // average speed, since the end tangent is 1.
            float speed = this.distance / (this.duration / 1000.0f);
            coefficients.setCurve(this.velocity, speed, speed);
        }
        this.animating = true;
        startValueAnimator();
        this.lastLocation = location;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final void setProgress(float f) {
        // The velocity is the start tangent times scale at f=0 and the end tangent times scale at
        // f=1. So a normal segment ends at its average speed, and a rest-to-rest segment ends at
        // 0.
        this.progress = f;
        CurveCoefficients coefficients = this.curve;
        float scale = coefficients.duration;
        float a0 = coefficients.startTangent;
        float a1 = coefficients.endTangent;
        float f2 = f * f;
        float f3 = 3.0f * f2;
        // Derivative of the interpolation curve
        this.velocity = ((f3 - 2.0f * f) * a1 + ((-f2 + f) * 6.0f + (f3 - 4.0f * f + 1.0f) * a0)) * scale;
        // At the end of a segment the queue is served first, so coasting happens only when no fix
        // is waiting.
        if (f >= 1.0f) {
            LinkedList queue = this.queue;
            if (queue.size() > 0) {
                moveTo((Location2) queue.pollFirst());
                return;
            }
            if (this.extrapolating) {
                this.extrapolating = false;
                this.animating = false;
                if (this.mapView != null) {
                    this.mapView.removeCallbacks(this.returnRunnable);
                    this.mapView.postDelayed(this.returnRunnable, 2500L);
                    return;
                }
            } else if (this.velocity != 0.0f) {
                OverlayRenderer current = this.marker;
                if (current != null) {
                    ValueAnimator running = (ValueAnimator) current.animator;
                    if (running != null) {
                        running.removeAllUpdateListeners();
                        ((ValueAnimator) current.animator).cancel();
                        current.animator = null;
                    }
                }
                // The coast keeps the last heading and runs for half the last duration, at most
                // 500 ms, covering half of velocity times that time. For example, ending at 20 per
                // second after 800 ms gives 400 ms and a distance of 4. The curve starts at the
                // end velocity with tangent 2 and slows to 0.
                this.extrapolating = true;
                long previousDuration = this.duration;
                if (previousDuration < 1000L) {
                    this.duration = (long) (previousDuration * 0.5f);
                } else {
                    this.duration = 500L;
                }
                float halfVelocity = this.velocity * 0.5f;
                this.distance = this.duration / 1000.0f * halfVelocity;
                this.startPoint = this.point.copy();
                Point2 end = interpolate(1.0f);
                long time = this.lastLocation.time + 500L;
                this.lastLocation = new Location2(end.latitude, end.longitude, Long.valueOf(time));
                float currentVelocity = this.velocity;
                coefficients.setCurve(currentVelocity, 0.0f, 0.5f * currentVelocity);
                startValueAnimator();
            } else {
                this.animating = false;
            }
        }
    }

    @Override
    public final void detach() {
        if (this.mapView != null) {
            this.mapView.removeCallbacks(this.returnRunnable);
        }
        super.detach();
    }

    /**
     * After a jump, any pending returnRunnable is replaced by one due 2500 ms later.
     */
    @Override
    public final void setLocationDirect(Location2 location) {
        super.setLocationDirect(location);
        if (this.mapView != null) {
            this.mapView.removeCallbacks(this.returnRunnable);
            this.mapView.postDelayed(this.returnRunnable, 2500L);
        }
    }

    /**
     * Only acts when not animating. A single queued fix is held until a second arrives if its gap,
     * floored at 400, is at most 2500 ms. For example, a fix 1000 ms after the last waits, while
     * one 3000 ms after starts at once.
     */
    public final void drainQueue() {
        if (!this.animating) {
            LinkedList queue = this.queue;
            if (queue.size() > 0) {
                if (!this.waitingForNext && queue.size() < 2) {
                    Location2 last = this.lastLocation;
                    long elapsed = ((Location2) queue.getFirst()).time - last.time;
                    if ((elapsed < 400L ? 400L : elapsed) <= 2500L) {
                        return;
                    }
                }
                if (this.mapView != null) {
                    this.mapView.removeCallbacks(this.returnRunnable);
                }
                this.waitingForNext = false;
                moveTo((Location2) queue.pollFirst());
            }
        }
    }
}
