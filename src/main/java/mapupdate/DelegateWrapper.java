package mapupdate;

/**
 * Wraps an object of the map service (a camera update or the map's UI settings) as the map API
 * hands it out; delegate is the wrapped object.
 */
public final class DelegateWrapper {
    public final Object delegate;

    public DelegateWrapper(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Leaves the map's other UI settings at their defaults (MyLocationMapFragment calls it after
     * turning two of them off); the stand-in map service has nothing more to set.
     */
    public void applyDefaults() {
    }

    /** Whether the map's scroll gestures are on, as the screen last set them. */
    public boolean scrollGesturesEnabled = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
