/*
 * Pairs a SizeSampler with a source string, but equals, hashCode and toString use only source, so
 * two instances with different origins and the same source are equal.
 */
package app.request;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.Objects;

import sampling.SizeSampler;

public final class HeaderTrashScheme extends b4_2 {
    public final SizeSampler origin;

    public final String source;

    public HeaderTrashScheme(SizeSampler origin, String source) {
        this.origin = origin;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        // An exact class match is required; a null source equals another null source through
        // Objects.equals.
        if (o == null || HeaderTrashScheme.class != o.getClass()) return false;

        final HeaderTrashScheme that = (HeaderTrashScheme) o;
        return Objects.equals(source, that.source);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(source);
    }

    @Override
    public final String toString() {
        return "HeaderTrashScheme{" +
                "source='" + source + '\'' +
                '}';
    }
}
