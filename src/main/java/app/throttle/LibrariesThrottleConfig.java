package app.throttle;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.Map;
import java.util.Objects;

import app.fare2.RideUtils;

/**
 * A {@link b4_2} encapsulating the configuration for multiple libraries (see {@link LibraryThrottler}).
 * Each configuration is represented by a {@link LibraryThrottleConfig} and is associated with a library key.
 */
public final class LibrariesThrottleConfig extends b4_2 {

    /**
     * Keys are library names as used by LibraryThrottler, such as "firebase:analytics", and values
     * are read there as LibraryThrottleConfig. The map is kept as passed, so later changes to the
     * caller's map show through here.
     */
    public final Map configs;

    public LibrariesThrottleConfig(final Map configs) {
        this.configs = configs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null) {
            final Class oClass = o.getClass();
            if (LibrariesThrottleConfig.class == oClass) {
                final LibrariesThrottleConfig other = (LibrariesThrottleConfig) o;
                // Equality depends only on the map, so two instances holding equal maps are equal.
                return Objects.equals(this.configs, other.configs);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.configs);
    }

    @Override
    public final String toString() {
        return RideUtils.concat("LibrariesThrottleConfig{configs=",
                String.valueOf(this.configs),
                "}");
    }
}
