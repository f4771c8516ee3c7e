package hashing;

import java.util.Objects;

/**
 * One step of a field-by-field hash code: adds the value's hash to the running hash and scales the
 * sum by the multiplier (31 in the callers), so the next field mixes in the same way.
 */
public final class HashMixer {

    private HashMixer() {
    }

    public static int mix(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
