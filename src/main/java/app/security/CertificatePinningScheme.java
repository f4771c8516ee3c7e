package app.security;

import com.google.android.gms.internal.measurement.b4_2;
import java.util.List;
import java.util.Objects;

/**
 * Certificate pinning of a request scheme: the host the pins apply to, as a template that may hold
 * "${real_host}", and the pinned certificate hashes.
 */
public final class CertificatePinningScheme extends b4_2 {
    public final String hostTemplate;
    public final List<String> pins;

    public CertificatePinningScheme(String hostTemplate, List<String> pins) {
        this.hostTemplate = hostTemplate;
        this.pins = pins;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || CertificatePinningScheme.class != o.getClass()) return false;
        CertificatePinningScheme that = (CertificatePinningScheme) o;
        return Objects.equals(hostTemplate, that.hostTemplate) && Objects.equals(pins, that.pins);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostTemplate, pins);
    }

    @Override
    public String toString() {
        return "CertificatePinningScheme{hostTemplate='" + hostTemplate + "', pins=" + pins + '}';
    }
}
