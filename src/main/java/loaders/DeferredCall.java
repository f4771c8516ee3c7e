package loaders;

import java.util.concurrent.Callable;

import app.data2.AddressGeocoder;
import app.message.Point2;
import geocoding.ReverseGeocoder;

/**
 * A lookup run only when its Maybe is subscribed. Kind 7: the address geocoder's backend lookup of
 * the coordinates (key is the cache key they were looked up under).
 */
public final class DeferredCall implements Callable<Object> {
    public final Object target;
    public final Object arg;
    public final Object key;
    public final int kind;

    public DeferredCall(Object target, Object arg, Object key, int kind) {
        this.target = target;
        this.arg = arg;
        this.key = key;
        this.kind = kind;
    }

    /** The backend's lookup (its answer comes later: the server's), or null (the Maybe completes empty). */
    @Override
    public Object call() {
        if (kind != 7) {
            return null;
        }
        Object backend = ((AddressGeocoder) target).geocoder;
        if (!(backend instanceof ReverseGeocoder)) {
            return null;
        }
        return ((ReverseGeocoder) backend).geocodeLocation((Point2) arg);
    }
}
