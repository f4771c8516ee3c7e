package app.throttle;

import app.util.ExceptionUtils;

import com.google.android.gms.internal.measurement.b4_2;

import app.text.StringBuilders;

import java.util.Objects;

/**
 * A {@link b4_2} encapsulating the throttle configuration of a library. The configured values are
 * the two bounds of a uniform range from which a random delay in milliseconds is drawn; the library
 * is supposed to be enabled after such delay has passed.
 *
 * @see LibrariesThrottleConfig
 * @see LibraryThrottler
 */
public final class LibraryThrottleConfig extends b4_2 {

    public final long enableAfterMillsFrom;

    public final long enableAfterMillsTo;

    /**
     * Normalizes the range so that afterwards `to' >= `from' always holds. Examples: (-5, 100)
     * becomes (-5, -5), (0, 500) becomes (0, 0), (300, 100) becomes (300, 300), and (100, 300) is
     * kept as given.
     */
    public LibraryThrottleConfig(final long enableAfterMillsFrom, final long enableAfterMillsTo) {
        long from = enableAfterMillsFrom;
        long to = enableAfterMillsTo;

        /*
         * If the configured 'from' is negative, it represent an "infinite duration".
         * In this case, we should ensure that 'to' is negative too.
         */
        if (from < 0L) {
            to = from;
        }
        /*
         * If the configured 'from' is zero, it represent "always immediate". In this
         * case, we should ignore the configured 'to'.
         */
        else if (from == 0L) {
            to = 0L;
        }

        /*
         * Now, we should ensure that `to' >= `from'
         */
        if (to < from) {
            // Only a positive `from' with a smaller `to' can still reach this, because the two
            // branches above already made `to' equal to `from'.
            to = from;
        }

        this.enableAfterMillsFrom = from;
        this.enableAfterMillsTo = to;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null) {
            final Class oClass = o.getClass();
            if (LibraryThrottleConfig.class == oClass) {
                final LibraryThrottleConfig other = (LibraryThrottleConfig) o;
                // Compares the normalized values, so configs built from (0, 500) and (0, 0) are
                // equal.
                return this.enableAfterMillsFrom == other.enableAfterMillsFrom
                        && this.enableAfterMillsTo == other.enableAfterMillsTo;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.enableAfterMillsFrom,
                this.enableAfterMillsTo);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = StringBuilders.withLong(this.enableAfterMillsFrom,
                "LibraryThrottleConfig{enableAfterMillsFrom=",
                ", enableAfterMillsTo=");
        return ExceptionUtils.appendAndBuild(this.enableAfterMillsTo, "}", builder);
    }
}
