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
}
