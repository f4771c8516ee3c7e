/*
 * Pairs a payment method with a billing profile as one map key. Equality and hash use both fields
 * and accept nulls, so two keys with null in the same places match.
 */
package keys;

import java.util.Objects;

/**
 * A map key made of a payment method and a billing profile.
 */
public final class MethodKey {
    public final Object method;
    public final Object billing;

    public MethodKey(Object method, Object billing) {
        this.method = method;
        this.billing = billing;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MethodKey)) {
            return false;
        }
        MethodKey that = (MethodKey) other;
        return Objects.equals(method, that.method) && Objects.equals(billing, that.billing);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method, billing);
    }
}
