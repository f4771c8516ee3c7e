package texts;

/** Texts of the trip screen. */
public interface TripStrings {
    /** Shown instead of a distance when it is zero. */
    String noDistanceText();
}
