package geometry;

import app.graph2.Vertex;
import app.message.Location2;
import app.util3.GeoUtils;
import java.util.List;

/** Distances over the location graph, in meters. */
public final class DistanceUtils {
    private DistanceUtils() {
    }

    public static float distance(Location2 from, Location2 to) {
        return GeoUtils.distanceMeters(from, to);
    }

    /** Length of a chain of vertices: the sum of the distances between neighbours. */
    public static double length(List chain) {
        double total = 0;
        Location2 previous = null;
        for (Object item : chain) {
            Location2 location = (Location2) (Object) ((Vertex) item).location;
            if (previous != null && location != null) {
                total += distance(previous, location);
            }
            previous = location;
        }
        return total;
    }
}
