/*
 * Immutable value key built from a name, a cache policy and the ConfigSource it came from, with
 * equals and hashCode defined over all three so it can index hash-based collections.
 */
package network.settings;

import java.util.Objects;

public final class CacheKey {
    public final String name;
    public final policies.CachePolicy policy;
    public final ConfigSource origin;

    public CacheKey(String name, policies.CachePolicy policy, ConfigSource origin) {
        this.name = name;
        this.policy = policy;
        this.origin = origin;
    }

    @Override
    public final boolean equals(Object another) {
        if (another != null) {
            final Class ref = another.getClass();
            // Requires the exact CacheKey class, so any other type, including null, compares
            // unequal.
            if (CacheKey.class == ref) {
                final CacheKey key2 = (CacheKey) another;
                // Name and policy go through Objects.equals so null fields match each other;
                // origin is an enum and is compared by identity.
                return Objects.equals(this.name, key2.name) && Objects.equals(this.policy, key2.policy) && this.origin == key2.origin;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        final Object[] values = new Object[3];
        final policies.CachePolicy policy = this.policy;
        final ConfigSource origin = this.origin;
        values[0] = this.name;
        values[1] = policy;
        values[2] = origin;
        // Hashes the same three fields that equals compares, so equal keys always share a hash.
        return Objects.hash(values);
    }

}
