package app.maplocation;

/** The map view a screen's map updates go to (the my-location map fragment). */
public interface MapViewContract {
}
