package trips;

/** Binds a trip's distance row: the formatters it writes the distance with. */
public final class DistanceBinder {

    /** Formats distances for display. */
    public interface DistanceFormatter {
        String formatDistance(double distance);
    }

    /** The formatters the row uses. */
    public interface Formatters {
        DistanceFormatter distances();
    }

    public final Formatters formatters;

    public DistanceBinder(Formatters formatters) {
        this.formatters = formatters;
    }
}
