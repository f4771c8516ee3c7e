// Stand-in for the Google Maps SDK's PolylineOptions, which is not served here: it holds the
// options that are set.
package mapmodel;

import java.util.List;

/** The options of a polyline to add to the map. */
public final class PolylineSpec {
    public List<?> points;
    public boolean geodesic;
    public float width;
    public int color;
    public LineCap startCap;
    public LineCap endCap;
    public float zIndex;

    @Override
    public String toString() {
        return "PolylineSpec(points=" + (points == null ? 0 : points.size()) + ", width=" + width
                + ", color=" + Integer.toHexString(color) + ", zIndex=" + zIndex + ")";
    }
}
