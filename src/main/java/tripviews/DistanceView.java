package tripviews;

/** A trip view that shows a distance; getDistanceText gives the lazily made text widget it is shown in. */
public interface DistanceView {
    Object getDistanceText();

    /** The lazily made badge shown beside the distance. */
    Object getDistanceBadge();
}
