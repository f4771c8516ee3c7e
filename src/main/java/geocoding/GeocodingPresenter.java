package geocoding;

/** Turns points into addresses for a screen; log records the geocoding errors that reach it. */
public class GeocodingPresenter {
    public final Object log;

    public GeocodingPresenter(Object log) {
        this.log = log;
    }
}
