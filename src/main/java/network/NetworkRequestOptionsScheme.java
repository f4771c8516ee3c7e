/*
 * Value object for network request options: a flag named `overrideDohCh` that starts true, plus
 * three timeouts that stay null until set. Equality and hashing compare all four fields.
 */
package network;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.Objects;

public final class NetworkRequestOptionsScheme extends b4_2
{
    public boolean overrideDohCh;
    /**
     * Null means no timeout was set; `equals` treats two nulls as equal.
     */
    public Long connectTimeout;
    public Long writeTimeout;
    public Long readTimeout;

    public NetworkRequestOptionsScheme() {
        this.overrideDohCh = true;
        this.connectTimeout = null;
        this.writeTimeout = null;
        this.readTimeout = null;
    }

    @Override
    public final boolean equals(final Object o) {
        // Requires the exact same class, so a subclass instance never equals this one.
        if (o != null && NetworkRequestOptionsScheme.class == o.getClass()) {
            final NetworkRequestOptionsScheme networkRequestOptionsScheme = (NetworkRequestOptionsScheme)o;
            return this.overrideDohCh == networkRequestOptionsScheme.overrideDohCh && Objects.equals(this.connectTimeout, networkRequestOptionsScheme.connectTimeout) && Objects.equals(this.writeTimeout, networkRequestOptionsScheme.writeTimeout) && Objects.equals(this.readTimeout, networkRequestOptionsScheme.readTimeout);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.overrideDohCh, this.connectTimeout, this.writeTimeout, this.readTimeout);
    }

    @Override
    public final String toString() {
        return "NetworkRequestOptionsScheme{overrideDohCh=" + this.overrideDohCh + ", connectTimeout=" + this.connectTimeout + ", writeTimeout=" + this.writeTimeout + ", readTimeout=" + this.readTimeout + "}";
    }
}
