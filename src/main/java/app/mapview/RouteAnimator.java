/*
 * Animates a route polyline over 500 ms by appending points while a linear animator runs from 0 to
 * 1. The constructor empties the polyline and starts the animator at once. Each update maps the
 * previous and current fractions to distances along the owner's RoutePath and appends the points
 * between them, using RoutePath.pointAt for partly drawn segments. lastFraction carries progress
 * between updates; RoutePolylineManager.clearRoute cancels the animator and resets it.
 */
package app.mapview;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.message.Point2;
import app.route.RoutePath;
import app.route.Segment;
import app.util2.AppUtils;
import mapmodel.PolylineHandle;

/**
 * Handles the animation of a polyline being drawn.
 */
public final class RouteAnimator implements ValueAnimator.AnimatorUpdateListener {

    // Route fraction drawn so far; negative before the first update.
    public float lastFraction = -1;
    /**
     * Supplies the route read on each update and the logger for decreasing fractions.
     */
    public final RoutePolylineManager owner;
    // True once a decreasing fraction has been reported.
    public boolean errorReported;

    public final PolylineHandle routeSource;

    public final ValueAnimator animator;

    /**
     * The animator starts right away, but owner.route is read only in updates, so it must be set
     * before the first frame.
     */
    public RouteAnimator(RoutePolylineManager owner, PolylineHandle routeOverlay) {
        this.owner = owner;
        this.routeSource = routeOverlay;
        // Clear the route polyline to start our animation.
        this.routeSource.setPoints(new ArrayList<LatLng>());
        animator = new ValueAnimator();
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setFloatValues(0f, 1f);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        float startFraction = lastFraction;
        float endFraction = animation.getAnimatedFraction();
        // Only a growing fraction adds points. An equal fraction does nothing, and a smaller one
        // is logged once.
        if (startFraction < endFraction) {
            boolean firstPointToAdd;
            // On the first update the start is forced to 0 and flagged so that the route's
            // starting point is added.
            if (startFraction < 0) {
                startFraction = 0;
                firstPointToAdd = true;
            } else {
                firstPointToAdd = false;
            }

            final PolylineHandle overlay = this.routeSource;
            final ArrayList<LatLng> currentPoints = overlay.getPoints();
            final RoutePath route = this.owner.route;

            if (endFraction < startFraction) {
                throw new RuntimeException("endRouteFraction is less then startRouteFraction; start = " +
                        startFraction + "; end = " + endFraction);
            }

            if (startFraction < 0 || startFraction > 1 || endFraction < 0 || endFraction > 1) {
                throw new RuntimeException("endRouteFraction or startRouteFraction have wrong value; start = " +
                        startFraction + "; end = " + endFraction);
            }

            // The start point is only added on the first update.
            boolean firstFractionIsValuable = firstPointToAdd && startFraction != endFraction;

            List<Point2> result = new ArrayList<>(2);

            // Example with totalLength 100 and segments of 40 and 60: fractions 0 to 0.5 cover 0
            // to 50 and add the start point, the second segment's start and the point at 50; then
            // 0.5 to 0.8 adds only the point at 80.
            float startTargetLength = route.totalLength * startFraction;
            float endTargetLength = route.totalLength * endFraction;
            float pathLength = 0.0f;
            // Segments that end before the start distance are skipped. Later segments lying wholly
            // before the end distance add their start vertex. The segment that reaches the end
            // distance adds its start vertex if it lies strictly inside the range, then the
            // interpolated end point, and stops the loop.
            for (Segment line : route.segments) {
                final float iterationPathLength = pathLength;
                final float lineLength = line.length;
                final Point2 lineStart = line.start;
                pathLength += lineLength;
                if (pathLength < startTargetLength) {
                    continue;
                }
                if (firstFractionIsValuable) {
                    firstFractionIsValuable = false;
                    final Point2 startPoint = RoutePath.pointAt(startTargetLength, iterationPathLength, line);
                    result.add(startPoint);
                }
                if (pathLength < endTargetLength) {
                    if (iterationPathLength > startTargetLength) {
                        result.add(lineStart);
                    }
                    continue;
                }
                if (iterationPathLength > startTargetLength && iterationPathLength < endTargetLength) {
                    result.add(lineStart);
                }
                final Point2 endPoint = RoutePath.pointAt(endTargetLength, iterationPathLength, line);
                result.add(endPoint);
                break;
            }

            // Copy points to new LatLng.
            for (Point2 point : result) {
                // Points are appended to the polyline's existing list, so the line grows from one
                // update to the next.
                currentPoints.add(AppUtils.toLatLng(point));
            }

            overlay.setPoints(currentPoints);

            // Saved only after the points are added, so the next update continues from here.
            lastFraction = endFraction;
        } else if (startFraction > endFraction && !errorReported) {
            this.owner.logger.report(new IllegalArgumentException("endFraction is less then startFraction; start = " +
                    startFraction + "; end = " + endFraction));
            errorReported = true;
        }
    }

}
